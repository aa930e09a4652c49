/*
 * Runs a request's work and completion through a TaskRunnable, then adds the request to its
 * dispatcher's finished list.
 */
package dispatch;

/** Runs one request and records it as finished. */
public final class RequestTask implements Runnable {
    public final Request request;
    public final Dispatcher dispatcher;

    public RequestTask(Request request, Dispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        new app.task.TaskRunnable(14, request.work, request.completion).run();
        // The request is recorded only after run returns, so if running throws, it is never added.
        dispatcher.finished.add(request);
    }
}
