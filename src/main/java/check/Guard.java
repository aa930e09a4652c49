package check;

/** Fails a broken rule. */
public final class Guard {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
