/*
 * Runs an RTSP client through a scripted session under Robolectric. The client writes its requests
 * to standard output. Four hand-written server replies are then fed in turn to a response handler
 * bound to that client. The two listener lambdas print any error and the playback start position
 * with its track count.
 */
import android.net.Uri;

import app.task.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caller's RTSP session, the server's replies given by hand; run by mvn -q test -Dtest=RtspExample. */
@RunWith(RobolectricTestRunner.class)
public class RtspExample {
    @Test
    public void run() {
        // The writer's executor, Runnable::run, runs each submitted task on the calling thread, so
        // requests show up in the output in the order they are sent.
        rtsp.SessionClient client = new rtsp.SessionClient(Uri.parse("rtsp://localhost:8554/live"), "example",
                new rtsp.MessageWriter(System.out, Runnable::run), (message, cause) -> System.out.println("error: " + message),
                (position, timings) -> System.out.println("playback started at " + position + " us, " + timings.size() + " track"));
        session.ResponseHandler handler = new session.ResponseHandler(client);
        client.start();
        // The replies are in CSeq order, 0 to 3. Each array holds the status line, the headers, an
        // empty line and then the body lines, the same layout MergedHolder.send writes for
        // requests.
        String[][] replies = {
            {"RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "", ""},
            {"RTSP/1.0 200 OK", "CSeq: 1", "Content-Base: rtsp://localhost:8554/live/", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:track1"},
            {"RTSP/1.0 200 OK", "CSeq: 2", "Session: 12345678;timeout=60", "Transport: RTP/AVP/TCP;unicast;interleaved=0-1", "", ""},
            {"RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=0.000-", "RTP-Info: url=rtsp://localhost:8554/live/track1;seq=1;rtptime=0", "", ""}};
        for (String[] reply : replies) {
            System.out.println();
            new TaskRunnable(22, handler, new collect.ArraySeq<>(reply)).run();
        }
    }
}
