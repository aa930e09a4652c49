/*
 * Collects items in order and builds an ArraySeq over a snapshot array; capacity only sizes the
 * initial list.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** Builds an ArraySeq. */
public final class SeqBuilder {
    private final List<Object> items;

    public SeqBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }

    public ArraySeq build() {
        // Each build copies the items, so adding after a build leaves earlier results unchanged.
        return new ArraySeq<>(items.toArray());
    }
}
