/*
 * Keeps one playlist source together with its latest timeline, which may be replaced.
 */
package app.task;

/** Holds one media source of the playlist and its current timeline. */
public final class SourceHolder {
    public media.Timeline timeline;
}
