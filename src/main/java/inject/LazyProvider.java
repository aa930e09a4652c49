/*
 * value starts as the shared UNSET marker, so null can be a real value; pendingHandlers holds the
 * waiting callbacks.
 */
package inject;

/** Provides one value, set once. */
public final class LazyProvider {
    public static final Object UNSET = new Object();
    public Object value = UNSET;
    public check.Guard pendingHandlers = new check.Guard();
}
