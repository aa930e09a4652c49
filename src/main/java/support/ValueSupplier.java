package support;

/** The caller's work, which gives a value or fails. */
public interface ValueSupplier {
    Object compute() throws Exception;
}
