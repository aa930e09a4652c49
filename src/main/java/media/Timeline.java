/*
 * Keeps parallel lists of period uids and positions, where index i in both describes the same
 * period. Because each period is its own window, i is also that period's window index.
 */
package media;

import java.util.ArrayList;
import java.util.List;

/** The periods of a playlist in order; every period is its own window. */
public class Timeline {
    public final List<Object> periodUids = new ArrayList<>();
    /** The position of each period in its window, in ms. */
    public final List<Long> positionsInWindow = new ArrayList<>();

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public Period fillPeriod(Object uid, Period period) {
        // A uid not in the list gives -1, and the positions lookup then throws
        // IndexOutOfBoundsException.
        int index = periodUids.indexOf(uid);
        period.windowIndex = index;
        period.positionInWindow = positionsInWindow.get(index);
        return period;
    }
}
