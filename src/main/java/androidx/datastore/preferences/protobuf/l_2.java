/*
 * IOException for failures that end an RTSP session, built either from a message or around a
 * cause.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** A failure that ends an RTSP session. */
public class l_2 extends IOException {
    public l_2(String message) {
        super(message);
    }

    public l_2(Throwable cause) {
        super(cause);
    }
}
