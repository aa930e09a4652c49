/*
 * fail throws IllegalStateException carrying the message; an instance is a plain list of pending
 * callbacks.
 */
package check;

/** Fails a broken rule; an instance holds pending handlers. */
public final class Guard extends java.util.ArrayList<util.Callback> {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
