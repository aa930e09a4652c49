/*
 * Builds and sends an RTSP session's requests. buildRequest merges the builder's User-Agent, CSeq
 * and Session lines, the extra headers and an Authorization header into a PendingRequest. send
 * records that request by CSeq in the client's pending map, keeps it as the last request and
 * writes it out as text lines. retryWithAuth resends the last request under a new CSeq.
 */
package analytics;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A number and two values. As an RTSP session's sender, second is the SessionClient, number the next
 * CSeq and first the last request sent.
 */
public final class MergedHolder {
    public int number;
    public Object first;
    public final Object second;

    public MergedHolder(int number, Object first, Object second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public rtsp.PendingRequest buildRequest(int method, String sessionId, collect.CompactMap extraHeaders, Uri uri) {
        rtsp.SessionClient client = (rtsp.SessionClient) second;
        List<String> lines = new ArrayList<>();
        // The builder's own lines come first, then the extra headers in the map's insertion order,
        // then Authorization; a repeated name appends to the same value list.
        for (Object name : extraHeaders.keySet()) {
            lines.add(name + ": " + extraHeaders.get(name));
        }
        // Authorization is computed afresh for each request, because a Digest response depends on
        // the method and the uri.
        if (client.authHeader != null) {
            lines.add("Authorization: " + client.authHeader.authorization(client.credentials, uri, method));
        }
        // number++ gives this request the current CSeq and leaves the next one for the following
        // request, for example 3 now and 4 next.
        androidx.lifecycle.k0_2 builder = new androidx.lifecycle.k0_2(client.userAgent, number++, sessionId);
        return new rtsp.PendingRequest(uri, method, new rtsp.Headers(builder.i(lines)), "", extraHeaders);
    }

    public void send(rtsp.PendingRequest request) {
        rtsp.SessionClient client = (rtsp.SessionClient) second;
        // The CSeq header must be present and numeric; otherwise Integer.parseInt throws before
        // anything is recorded or written.
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        first = request;
        List<String> lines = new ArrayList<>();
        lines.add(rtsp.RtspMessages.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        // Header names go out as Headers stores them, trimmed and lower-cased, with one line per
        // value.
        for (Object name : request.headers.map.backing.keySet()) {
            for (Object value : request.headers.map.valuesFor(name)) {
                lines.add(name + ": " + value);
            }
        }
        // The empty line ends the headers; the body follows it and is empty for requests built by
        // buildRequest.
        lines.add("");
        lines.add(request.body);
        client.writer.send(lines);
    }

    public void retryWithAuth() {
        // send must have run at least once. The retry keeps the method, session id, extra headers
        // and uri, but takes a new CSeq and, if the client now holds a challenge, an Authorization
        // header.
        rtsp.PendingRequest last = (rtsp.PendingRequest) first;
        send(buildRequest(last.method, last.headers.get("Session"), last.extraHeaders, last.uri));
    }
}
