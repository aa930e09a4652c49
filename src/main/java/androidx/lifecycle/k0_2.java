/*
 * Collects "Name: value" lines into a map from normalized name to its values, kept in insertion
 * order. The three-argument constructor seeds User-Agent, CSeq and, when given, Session, and
 * Headers later wraps the map. Other uses keep an object in n.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A holder by kind: kind 25 builds RTSP headers; for audio routing, n holds the audio output. */
public final class k0_2 {
    public final int kind;
    public Object n;
    /**
     * A repeated name appends to its existing list, so a name added twice keeps both values in
     * order.
     */
    public final Map<String, List<String>> headers = new LinkedHashMap<>();

    public k0_2(int kind) {
        this.kind = kind;
    }

    public k0_2(String userAgent, int cseq, String sessionId) {
        this(25);
        i(Arrays.asList("User-Agent: " + userAgent, "CSeq: " + cseq));
        // A null session id leaves the Session line out entirely.
        if (sessionId != null) {
            i(Arrays.asList("Session: " + sessionId));
        }
    }

    /** Adds each "Name: value" line; lines without a colon are skipped. */
    public k0_2 i(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon >= 0) {
                // Names are normalized the same way Headers.get normalizes them, and values are
                // trimmed, so "CSeq: 3" is stored as cseq with the values ["3"].
                headers.computeIfAbsent(rtsp.Headers.normalize(line.substring(0, colon)), name -> new ArrayList<>())
                        .add(line.substring(colon + 1).trim());
            }
        }
        return this;
    }
}
