/*
 * reset drops the data reference, so a reused item holds nothing stale.
 */
package pool;

/** An item that goes back to its pool once reset. */
public final class PooledItem {
    public Object data;

    public void reset() {
        data = null;
    }
}
