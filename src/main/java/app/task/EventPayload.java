/*
 * Describes a position discontinuity for the player's listeners: the reason code, the position in
 * milliseconds and the window index before the change. PlayerImpl.updatePlaybackInfo dispatches
 * it.
 */
package app.task;

/** A position discontinuity, as the player tells its listeners. */
public final class EventPayload {
    public final int reason;
    public final long positionMs;
    public final int oldWindowIndex;

    public EventPayload(int reason, long positionMs, int oldWindowIndex) {
        this.reason = reason;
        this.positionMs = positionMs;
        this.oldWindowIndex = oldWindowIndex;
    }
}
