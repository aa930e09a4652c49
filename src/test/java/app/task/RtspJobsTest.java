package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Kinds 22 and 23: an RTSP session driven by the server's messages, and its writes. */
@RunWith(RobolectricTestRunner.class)
public class RtspJobsTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final List<Object> errors = new ArrayList<>();
    private final List<Object> started = new ArrayList<>();
    private rtsp.SessionClient client = client("rtsp://host/live");

    private rtsp.SessionClient client(String uri) {
        return new rtsp.SessionClient(Uri.parse(uri), "test", new rtsp.MessageWriter(output, Runnable::run),
                (message, cause) -> errors.add(message + "|" + cause), (position, timings) -> {
                    started.add(position);
                    started.addAll(timings);
                });
    }

    private void reply(String... lines) {
        new TaskRunnable(22, new session.ResponseHandler(client), new collect.ArraySeq<>(lines)).run();
    }

    /** What was written since the last call. */
    private String written() {
        String text = output.toString(StandardCharsets.UTF_8);
        output.reset();
        return text;
    }

    /** The request written by this test's client, headers after the User-Agent and CSeq. */
    private static String request(String line, int cseq, String... headers) {
        return line + " RTSP/1.0\r\nuser-agent: test\r\ncseq: " + cseq + "\r\n" + String.join("", headers) + "\r\n";
    }

    /** Starts the session and answers its OPTIONS, so that DESCRIBE with CSeq 1 is pending. */
    private void describe() {
        client.start();
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "", "");
        written();
    }

    private void sendRequest(int method, String name, String value) {
        client.sender.send(client.sender.buildRequest(method, null,
                collect.CompactMap.create(1, new Object[] {name, value}, null), client.uri));
        written();
    }

    @Test
    public void sessionRunsToPlayback() {
        client.start();
        assertEquals(request("OPTIONS rtsp://host/live", 0), written());
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "", "");
        assertEquals(request("DESCRIBE rtsp://host/live", 1, "accept: application/sdp\r\n"), written());
        reply("RTSP/1.0 200 OK", "CSeq: 1", "Content-Base: rtsp://host/live/", "", "v=0",
                "m=video 0 RTP/AVP 96", "a=control:track1", "m=audio 0 RTP/AVP 97", "a=control:track2");
        assertEquals(request("SETUP rtsp://host/live/track1", 2, "transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n"),
                written());
        reply("RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=60", "Transport: RTP/AVP/TCP", "", "");
        assertEquals(request("SETUP rtsp://host/live/track2", 3, "session: abc\r\n",
                "transport: RTP/AVP/TCP;unicast;interleaved=2-3\r\n"), written());
        reply("RTSP/1.0 200 OK", "CSeq: 3", "Session: abc;timeout=60", "Transport: RTP/AVP/TCP", "", "");
        assertEquals(request("PLAY rtsp://host/live", 4, "session: abc\r\n", "range: npt=0.000-\r\n"), written());
        reply("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=2.5-", "RTP-Info: url=rtsp://host/live/track1;seq=7;"
                + "rtptime=90,url=track2;seq=8;rtptime=80", "", "");

        assertEquals(2, client.state);
        assertEquals(30000, client.keepAlive.intervalMs);
        assertEquals(2500000L, started.get(0));
        rtsp.TrackTiming first = (rtsp.TrackTiming) started.get(1);
        rtsp.TrackTiming second = (rtsp.TrackTiming) started.get(2);
        assertEquals(List.of("rtsp://host/live/track1", 7L, 90L, "rtsp://host/track2", 8L, 80L),
                List.of(first.uri.toString(), first.sequenceNumber, first.rtpTimestamp,
                        second.uri.toString(), second.sequenceNumber, second.rtpTimestamp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        assertEquals(request("OPTIONS rtsp://host/live", 5, "session: abc\r\n"), written());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void describeFailures() {
        client.start();
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, SETUP", "", "");
        assertEquals(List.of("DESCRIBE not supported.|null"), errors);

        client = client("rtsp://host/live");
        describe();
        reply("RTSP/1.0 404 Not Found", "CSeq: 1", "", "");
        assertTrue(errors.get(1).toString().startsWith("DESCRIBE 404|"));

        client = client("rtsp://host/live");
        describe();
        reply("RTSP/1.0 200 OK", "CSeq: 1", "", "v=0");
        assertEquals("No playable track.|null", errors.get(2));
    }

    @Test
    public void redirectDescribesNewLocation() {
        client = client("rtsp://user:pass@host/live");
        describe();
        reply("RTSP/1.0 301 Moved", "CSeq: 1", "Location: rtsp://other/live", "", "");
        assertTrue(written().startsWith("DESCRIBE rtsp://other/live RTSP/1.0\r\n"));
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 2", "WWW-Authenticate: Basic realm=\"r\"", "", "");
        assertEquals("", written());
        sendRequest(2, "Accept", "application/sdp");
        reply("RTSP/1.0 302 Moved", "CSeq: 3", "", "");
        assertEquals("Redirection without new location.|null", errors.get(1));
    }

    @Test
    public void digestChallengeIsAnsweredOnce() throws Exception {
        client = client("rtsp://user:pass@host/live");
        describe();
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
        String response = md5(md5("user:r:pass") + ":n:" + md5("DESCRIBE:rtsp://user:pass@host/live"));
        assertTrue(written().contains("cseq: 2\r\naccept: application/sdp\r\nauthorization: Digest username=\"user\", "
                + "realm=\"r\", nonce=\"n\", uri=\"rtsp://user:pass@host/live\", response=\"" + response + "\"\r\n"));
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 2", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
        assertTrue(errors.get(0).toString().startsWith("DESCRIBE 401|"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void setupFailures() {
        client.start();
        sendRequest(10, "Transport", "RTP/AVP;unicast;client_port=5000-5001");
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "", "");
        assertTrue(errors.get(0).toString().startsWith("SETUP 461|rtsp.UnsupportedTransportError"));

        sendRequest(10, "Transport", "RTP/AVP/TCP;unicast;interleaved=0-1");
        reply("RTSP/1.0 200 OK", "CSeq: 2", "Transport: RTP/AVP/TCP", "", "");
        assertTrue(errors.get(1).toString().contains("Missing mandatory session or transport header"));
    }

    @Test
    public void unmatchedReplyIsDropped() {
        client.start();
        reply("RTSP/1.0 200 OK", "CSeq: 0", "", "");
        reply("RTSP/1.0 404 Not Found", "CSeq: 0", "", "");
        assertTrue(errors.isEmpty());
    }

    @Test
    public void pauseReplySeeksToPendingPosition() {
        client.state = 2;
        sendRequest(5, "Session", "abc");
        client.pendingSeekPositionUs = 1500000;
        reply("RTSP/1.0 200 OK", "CSeq: 0", "", "");
        assertEquals(1, client.state);
        assertEquals(request("PLAY rtsp://host/live", 1, "range: npt=1.500-\r\n"), written());
    }

    @Test
    public void serverRequestIsRefused() {
        client.sender.number = 4;
        reply("GET_PARAMETER rtsp://host/live RTSP/1.0", "CSeq: 7", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nuser-agent: test\r\ncseq: 7\r\n\r\n", written());
        assertEquals(8, client.sender.number);
    }

    @Test
    public void playWithoutRtpInfoUrlStillStarts() {
        client.state = 1;
        sendRequest(6, "Range", "npt=0.000-");
        reply("RTSP/1.0 200 OK", "CSeq: 0", "range: npt=now-", "RTP-Info: seq=1;rtptime=2", "", "");
        assertEquals(List.of(0L), started);
    }

    @Test
    public void headerRules() {
        assertEquals("x", new rtsp.Headers(new androidx.lifecycle.k0_2(25).i(List.of(" content-BASE : x")))
                .get("Content-Base"));
        assertEquals(30000, rtsp.RtspMessages.parseSessionHeader("abc;timeout=30").timeoutMs);
        assertEquals(60000, rtsp.RtspMessages.parseSessionHeader("abc").timeoutMs);
        assertThrows(media.ParseFailure.class, () -> rtsp.RtspMessages.parseSessionHeader("abc;timeout=x"));
        assertThrows(media.ParseFailure.class, () -> rtsp.TimeRange.parse("clock=19961108T142300Z-"));
    }
}
