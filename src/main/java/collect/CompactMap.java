/*
 * Stores size entries in one array laid out as key, value, key, value. get scans linearly, which
 * suits the few headers of one message.
 */
package collect;

/** A small map in one array, keys and values alternating, in insertion order. */
public final class CompactMap {
    private final int size;
    private final Object[] keysAndValues;

    /**
     * keysAndValues needs at least 2 * size slots; any slots beyond that are never read.
     */
    private CompactMap(int size, Object[] keysAndValues) {
        this.size = size;
        this.keysAndValues = keysAndValues;
    }

    public static CompactMap create(int size, Object[] keysAndValues, Object unused) {
        return new CompactMap(size, keysAndValues);
    }

    public Object get(Object key) {
        for (int index = 0; index < size; index++) {
            // Stored keys must be non-null, since equals is called on them, and with duplicate
            // keys the first wins. Example: for [a,1,b,2], get(b) checks slot 0, then slot 2, and
            // returns slot 3.
            if (keysAndValues[2 * index].equals(key)) {
                return keysAndValues[2 * index + 1];
            }
        }
        return null;
    }

    /**
     * Keys come back in insertion order, which sets the order in which MergedHolder.send writes
     * headers.
     */
    public ImmutableSeq keySet() {
        Object[] keys = new Object[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keysAndValues[2 * index];
        }
        return new ArraySeq<>(keys);
    }
}
