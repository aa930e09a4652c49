package session;

import android.net.Uri;

import java.util.List;
import java.util.Locale;

/** Acts on the responses of an RTSP session that need more than a state change. */
public final class ResponseHandler {
    public final rtsp.SessionClient client;

    public ResponseHandler(rtsp.SessionClient client) {
        this.client = client;
    }

    /** first: the Headers, second: the SDP's track controls. */
    public void onDescribeResponse(common.TaggedPair response) {
        String contentBase = ((rtsp.Headers) response.first).get("Content-Base");
        Uri base = contentBase == null ? client.uri : Uri.parse(contentBase);
        for (Object control : (List<?>) response.second) {
            client.tracks.add(rtsp.RtspMessages.resolve(base, (String) control));
        }
        if (client.tracks.isEmpty()) {
            client.errorListener.onError("No playable track.", null);
            return;
        }
        client.continueSetup();
    }

    public void onPauseResponse() {
        client.state = 1;
        if (client.pendingSeekPositionUs != -9223372036854775807L) {
            String range = String.format(Locale.US, "npt=%.3f-", client.pendingSeekPositionUs / 1e6);
            client.sender.send(client.sender.buildRequest(6, client.sessionId,
                    collect.CompactMap.create(1, new Object[] {"Range", range}, null), client.uri));
        }
    }
}
