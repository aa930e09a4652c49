/*
 * Delivers one event to each listener in list order on the calling thread. An exception from any
 * listener stops delivery to the rest.
 */
package common;

import java.util.List;

/** Hands events to sets of listeners. */
public final class ListenerSets {
    public static void dispatch(List<util.Callback> listeners, Object event) {
        for (util.Callback listener : listeners) {
            listener.accept(event);
        }
    }
}
