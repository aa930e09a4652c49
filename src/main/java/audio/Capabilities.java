/*
 * Lists the encodings an audio output can play. resolve builds the list from the encodings
 * reported by the routed AudioDeviceInfo.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** The encodings that an audio output can play. */
public final class Capabilities {
    public final int[] encodings;

    public Capabilities(int[] encodings) {
        this.encodings = encodings;
    }

    public static Capabilities resolve(Context context, AudioAttributes attributes, AudioDeviceInfo device) {
        // The array is the one AudioDeviceInfo.getEncodings returns for this device.
        return new Capabilities(device.getEncodings());
    }
}
