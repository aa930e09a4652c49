/*
 * Sends an OPTIONS request through the session client, then reposts itself on its handler, so the
 * request repeats every intervalMs until the task is removed from the handler.
 */
package rtsp;

import android.os.Handler;
import android.os.Looper;

/** Keeps a session alive with an OPTIONS request every interval. */
public final class KeepAliveTask implements Runnable {
    public final SessionClient conn;
    public final long intervalMs;
    public boolean started;
    /**
     * The handler is bound to the looper of the thread that creates the task, and that thread must
     * have a looper.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    public KeepAliveTask(SessionClient conn, long intervalMs) {
        this.conn = conn;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        conn.sendOptions();
        // Reposting only after the send keeps each tick intervalMs after the previous send.
        handler.postDelayed(this, intervalMs);
    }
}
