/*
 * Holds the executor that requests run on, plus a thread-safe list that RequestTask appends each
 * request to after running it.
 */
package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Runs requests on its executor and records those that finished. */
public final class Dispatcher {
    public final Executor executor;
    /**
     * Copy-on-write lets readers iterate over the list while tasks are still appending to it.
     */
    public final List<Request> finished = new CopyOnWriteArrayList<>();

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}
