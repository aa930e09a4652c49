/*
 * Read-only list view backed directly by the given array. The constructor stores the reference
 * without copying, so later writes to the array show through.
 */
package collect;

/** An ImmutableSeq over an array. */
public final class ArraySeq<E> extends ImmutableSeq<E> {
    /**
     * Shared empty instance, which MultiMap.valuesFor returns for absent names.
     */
    public static final ArraySeq EMPTY = new ArraySeq<>(new Object[0]);
    private final Object[] items;

    public ArraySeq(Object[] items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
