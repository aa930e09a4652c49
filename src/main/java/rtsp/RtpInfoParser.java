/*
 * Parses an RTP-Info header into one TrackTiming per comma-separated entry, resolving each url
 * against the session uri. seq and rtptime are optional, url is required, and other attributes are
 * ignored.
 */
package rtsp;

import android.net.Uri;

/** Parses an RTP-Info header: "url=...;seq=...;rtptime=..." entries, comma separated. */
public final class RtpInfoParser {
    public static collect.ArraySeq parse(Uri sessionUri, String header) {
        collect.SeqBuilder timings = new collect.SeqBuilder(4);
        for (String entry : header.split(",")) {
            String url = null;
            // This sentinel stays for seq and rtptime when the entry does not give them.
            long sequenceNumber = -9223372036854775807L;
            long rtpTimestamp = -9223372036854775807L;
            try {
                for (String attribute : entry.split(";")) {
                    String[] pair = attribute.trim().split("=", 2);
                    if (pair[0].equals("url")) {
                        url = pair[1];
                    } else if (pair[0].equals("seq")) {
                        sequenceNumber = Long.parseLong(pair[1]);
                    } else if (pair[0].equals("rtptime")) {
                        rtpTimestamp = Long.parseLong(pair[1]);
                    }
                }
            } catch (RuntimeException e) {
                // A non-numeric seq or rtptime, or one of the three names without "=", becomes a
                // ParseFailure naming the entry.
                throw media.ParseFailure.create("Invalid RTP-Info " + entry, e);
            }
            // An empty header still gives one empty entry, which has no url and so fails here.
            if (url == null) {
                throw media.ParseFailure.create("No url in RTP-Info " + entry, null);
            }
            timings.add(new TrackTiming(RtspMessages.resolve(sessionUri, url), sequenceNumber, rtpTimestamp));
        }
        return timings.build();
    }
}
