/*
 * Passes component events on to the PlayerImpl that owns this listener; the owner is fixed at
 * construction.
 */
package app.task;

/** Receives the events of the player's components on behalf of its owner. */
public final class ComponentListener {
    public final PlayerImpl owner;

    public ComponentListener(PlayerImpl owner) {
        this.owner = owner;
    }
}
