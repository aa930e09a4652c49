/*
 * Keeps one PlaylistBundle per playlist url in its state map; lookups depend on Uri equality and
 * hashing.
 */
package playlist;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Tracks the playlists of a stream, each in its bundle. */
public final class PlaylistTracker {
    public final State state = new State();

    public static final class State {
        public final Map<Uri, refresh.PlaylistBundle> bundles = new HashMap<>();
    }
}
