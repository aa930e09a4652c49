/*
 * Joins a message's lines into one UTF-8 byte array, separated by RtspMessages.SEPARATOR. It then
 * hands the bytes and the lines to a TaskRunnable run on the executor.
 */
package rtsp;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

/** Writes RTSP messages to the output on its executor. */
public final class MessageWriter {
    public final OutputStream output;
    public final Executor executor;

    public MessageWriter(OutputStream output, Executor executor) {
        this.output = output;
        this.executor = executor;
    }

    public void send(List<String> lines) {
        // Joining happens on the calling thread, so the bytes reflect the lines as passed even if
        // the list changes later.
        byte[] bytes = new text.LineJoiner(RtspMessages.SEPARATOR, 0).join(lines).getBytes(StandardCharsets.UTF_8);
        executor.execute(new app.task.TaskRunnable(this, bytes, lines));
    }
}
