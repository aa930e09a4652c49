/*
 * Bundles a new PlaybackInfo with the number of pending operations it acknowledges and whether it
 * carries a position discontinuity, together with that discontinuity's reason code.
 */
package app.task;

/** A new playback info with the operations it acknowledges and its discontinuity, if any. */
public final class PlaybackInfoUpdate {
    public final PlaybackInfo playbackInfo;
    public final int operationAcks;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo, int operationAcks, boolean hasDiscontinuity,
            int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
