/*
 * Carries an analytics event's kind as a plain int.
 */
package analytics;

/** What an analytics event tells its listeners, by kind. */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
