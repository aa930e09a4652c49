package work;

/** Running work and its future. */
public final class WorkItem {
    public final concurrent.ObservableFuture future;

    public WorkItem(concurrent.ObservableFuture future) {
        this.future = future;
    }
}
