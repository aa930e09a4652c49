package tasks;

/** The outcome of some work: a result or an exception, once complete. */
public final class Task {
    public Object result;
    public Exception exception;
    public volatile boolean complete;

    public void setException(Exception e) {
        exception = e;
        complete = true;
    }
}
