/*
 * Immutable record of a sent request. extraHeaders is kept apart from the merged headers so that
 * MergedHolder.retryWithAuth can rebuild the request with a new CSeq and Authorization.
 */
package rtsp;

import android.net.Uri;

/** A request sent and not yet answered. */
public final class PendingRequest {
    public final Uri uri;
    public final int method;
    public final Headers headers;
    public final String body;
    public final collect.CompactMap extraHeaders;

    public PendingRequest(Uri uri, int method, Headers headers, String body, collect.CompactMap extraHeaders) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.extraHeaders = extraHeaders;
    }
}
