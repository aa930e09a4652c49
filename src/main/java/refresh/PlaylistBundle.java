/*
 * Loads one playlist's text from its url, either on the calling thread or later through a task
 * posted to its handler. loadPending stops a second deferred load from being queued while one is
 * already pending.
 */
package refresh;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One playlist, loaded from its url at once or later on its handler. */
public final class PlaylistBundle {
    public final Uri url;
    public final Handler handler;
    public boolean loadPending;
    public String playlist;

    public PlaylistBundle(Uri url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    public void loadPlaylist(Uri uri) {
        // Reads the whole response as UTF-8 and blocks until done; I/O failures surface as
        // UncheckedIOException.
        try (InputStream input = new URL(uri.toString()).openStream()) {
            playlist = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void load(boolean now) {
        if (now) {
            // An immediate load runs even when a deferred load is already pending.
            loadPlaylist(url);
        } else if (!loadPending) {
            loadPending = true;
            handler.post(new app.task.TaskRunnable(12, this, url));
        }
    }
}
