/*
 * Mutable target into which Timeline.fillPeriod writes a period's window index and position.
 */
package media;

/** Where a period lies: its window and its position in that window. */
public class Period {
    public int windowIndex;
    public long positionInWindow;
}
