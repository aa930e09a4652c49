/*
 * Holds the platform PlaybackSession that playback metrics go to, fixed at construction.
 */
package analytics;

import android.media.metrics.PlaybackSession;

/** Reports playback metrics to the platform's playback session. */
public final class MetricsReporter {
    public final PlaybackSession playbackSession;

    public MetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
