package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** An RTSP session: OPTIONS, DESCRIBE, one SETUP a track, PLAY, then OPTIONS as keep-alive. */
public final class SessionClient {
    private static final collect.CompactMap NO_HEADERS = collect.CompactMap.create(0, new Object[0], null);
    public final analytics.MergedHolder sender = new analytics.MergedHolder(0, null, this);
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final List<Uri> tracks = new ArrayList<>();
    public int nextTrack;
    public Uri uri;
    public final String userAgent;
    public final MessageWriter writer;
    public final events.ErrorListener errorListener;
    public final events.PlaybackListener playbackListener;
    public common.ValuePair credentials;
    /** -1 not started, 0 init, 1 ready, 2 playing. */
    public int state = -1;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public KeepAliveTask keepAlive;
    public boolean authAttempted;
    public AuthInfo authHeader;

    public SessionClient(Uri uri, String userAgent, MessageWriter writer, events.ErrorListener errorListener,
            events.PlaybackListener playbackListener) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.writer = writer;
        this.errorListener = errorListener;
        this.playbackListener = playbackListener;
        credentials = RtspMessages.parseUserInfo(uri);
    }

    public void start() {
        state = 0;
        sendOptions();
    }

    void sendOptions() {
        sender.send(sender.buildRequest(4, sessionId, NO_HEADERS, uri));
    }

    public void continueSetup() {
        if (nextTrack < tracks.size()) {
            int channel = 2 * nextTrack;
            sender.send(sender.buildRequest(10, sessionId, collect.CompactMap.create(1, new Object[] {"Transport",
                    "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1)}, null), tracks.get(nextTrack++)));
        } else {
            sender.send(sender.buildRequest(6, sessionId,
                    collect.CompactMap.create(1, new Object[] {"Range", "npt=0.000-"}, null), uri));
        }
    }

    public static void fail(SessionClient conn, androidx.datastore.preferences.protobuf.l_2 error) {
        conn.errorListener.onError(error.getMessage(), error);
    }
}
