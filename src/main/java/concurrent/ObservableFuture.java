/*
 * Mirrors a CompletableFuture's outcome into a volatile field that other threads can read without
 * blocking. value is set only after a successful transition, so it can still be null just after
 * completion.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** A future whose value field shows its result, or a Cancellation once cancelled. */
public final class ObservableFuture extends CompletableFuture<Object> implements Future<Object> {
    public volatile Object value;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // Only a cancel that actually takes effect marks value, so cancelling an already completed
        // future leaves its result in place.
        if (cancelled) {
            value = new futures.Cancellation();
        }
        return cancelled;
    }

    public void set(Object result) {
        // complete returns false once the future is done, so whichever of set or cancel succeeds
        // first decides value.
        if (complete(result)) {
            value = result;
        }
    }
}
