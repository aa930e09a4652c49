/*
 * Immutable snapshot of what the player plays. PlayerImpl replaces the whole snapshot on each
 * update rather than changing it in place.
 */
package app.task;

/** What the player plays: the timeline, the period and the positions asked for. */
public final class PlaybackInfo {
    public final media.Timeline timeline;
    /**
     * While the timeline is not empty, periodId.uid must be one of its period uids, because
     * currentWindowIndex looks the uid up there.
     */
    public final source.PeriodId periodId;
    public final long requestedPosition;
    public final long discontinuityPosition;

    public PlaybackInfo(media.Timeline timeline, source.PeriodId periodId, long requestedPosition,
            long discontinuityPosition) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.discontinuityPosition = discontinuityPosition;
    }
}
