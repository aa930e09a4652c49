package futures;

/** Marks a future's value as cancelled. */
public final class Cancellation {
}
