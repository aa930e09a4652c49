/*
 * raise throws IllegalStateException, for paths the code treats as impossible.
 */
package errors;

/** Marks code that must not be reached. */
public final class Unreachable {
    public static void raise() {
        throw new IllegalStateException();
    }
}
