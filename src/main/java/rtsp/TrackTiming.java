package rtsp;

import android.net.Uri;

/** A track's first RTP sequence number and timestamp, from RTP-Info. */
public final class TrackTiming {
    public final Uri uri;
    public final long sequenceNumber;
    public final long rtpTimestamp;

    public TrackTiming(Uri uri, long sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }
}
