/*
 * Creates, together with the loader, the one callback through which a tracker's playlist loads
 * reach that tracker.
 */
package playlist;

/** Loads playlists for a tracker, reached through its callback. */
public final class PlaylistLoader {
    public final Callback callback;

    public PlaylistLoader(PlaylistTracker tracker) {
        callback = new Callback(tracker);
    }

    public static final class Callback {
        public final Object value;

        /**
         * The package-private constructor keeps the creation of callbacks inside this package.
         */
        Callback(Object value) {
            this.value = value;
        }
    }
}
