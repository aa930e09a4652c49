package tasks;

/** Completes its task with a result. */
public final class CompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.result = result;
        task.complete = true;
    }
}
