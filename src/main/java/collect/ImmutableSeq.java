/*
 * Base for read-only lists. AbstractList makes add and set throw UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

/** A list that cannot be changed. */
public abstract class ImmutableSeq<E> extends AbstractList<E> {
    public static <E> ImmutableSeq<E> copyOf(Collection<? extends E> items) {
        // An ImmutableSeq is returned as it is. Any other collection is copied into an array, so
        // later changes to that collection don't show.
        return items instanceof ImmutableSeq ? (ImmutableSeq<E>) items : new ArraySeq<>(items.toArray());
    }

    public Iterator<E> readOnlyIterator() {
        return iterator();
    }
}
