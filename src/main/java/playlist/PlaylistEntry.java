/*
 * Identifies a playlist by its url, fixed at construction.
 */
package playlist;

import android.net.Uri;

/** A playlist, by its url. */
public final class PlaylistEntry {
    public final Uri url;

    public PlaylistEntry(Uri url) {
        this.url = url;
    }
}
