/*
 * Unchecked error for input that cannot be parsed. The private constructor means it is built only
 * through create, with a message and a cause that may be null.
 */
package media;

/** Input that could not be parsed. */
public class ParseFailure extends RuntimeException {
    private ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseFailure create(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }
}
