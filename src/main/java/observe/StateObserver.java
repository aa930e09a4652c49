/*
 * Base for observers of one tracker. Subclasses receive each change with its tracker and value,
 * and latest can hold the last value given.
 */
package observe;

/** Observes a tracker's state; latest holds the last value given. */
public abstract class StateObserver {
    public final Object tracker;
    public Object latest;

    public StateObserver(Object tracker) {
        this.tracker = tracker;
    }

    public abstract void onChanged(Object tracker, Object value);
}
