/*
 * Pairs the work to run with the completion source that receives its outcome; RequestTask runs the
 * pair.
 */
package dispatch;

/** Work to run, and where its outcome goes. */
public final class Request {
    public final support.ValueSupplier work;
    public final tasks.CompletionSource completion;

    public Request(support.ValueSupplier work, tasks.CompletionSource completion) {
        this.work = work;
        this.completion = completion;
    }
}
