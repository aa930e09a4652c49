/*
 * Holds the player's current PlaybackInfo and the masking values used while its timeline is empty.
 * updatePlaybackInfo swaps in new info and, on a position discontinuity, tells every listener
 * through an EventPayload. currentWindowIndex maps the playing period to its window through the
 * timeline, reusing one Period object for the lookup.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

/** The player's state that playback info updates apply to. */
public final class PlayerImpl {
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public PlaybackInfo playbackInfo;
    /**
     * Stays -1 until a window is set; currentWindowIndex returns it unchanged while the timeline
     * is empty.
     */
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    /**
     * currentWindowIndex reuses this object as its fill target, so its contents change on every
     * call.
     */
    public final media.Period period = new media.Period();
    public final List<util.Callback> listeners = new ArrayList<>();
    public final analytics.AnalyticsCollector analyticsCollector = new analytics.AnalyticsCollector();

    public PlayerImpl(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public int currentWindowIndex() {
        if (playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        // fillPeriod writes the window index into the shared period; since each period is its own
        // window, a uid at index 2 gives window 2.
        return playbackInfo.timeline.fillPeriod(playbackInfo.periodId.uid, period).windowIndex;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long positionMs, int oldWindowIndex) {
        // The new info is in place before listeners run, so a listener reading the player sees the
        // updated state.
        playbackInfo = info;
        if (positionDiscontinuity) {
            common.ListenerSets.dispatch(listeners, new EventPayload(discontinuityReason, positionMs, oldWindowIndex));
        }
    }
}
