/*
 * Concatenates child timelines by appending their period uids and positions in the given order. A
 * period's index here is its index in its child plus the period counts of all earlier children.
 * For example, with children of 2 and 3 periods, the second child's first period lands at index 2.
 */
package app.task;

/** A timeline made of child timelines, their periods appended in order. */
public final class PlaylistTimeline extends media.Timeline {
    public final media.Timeline[] timelines;

    public PlaylistTimeline(media.Timeline... timelines) {
        this.timelines = timelines;
        for (media.Timeline timeline : timelines) {
            periodUids.addAll(timeline.periodUids);
            positionsInWindow.addAll(timeline.positionsInWindow);
        }
    }
}
