/*
 * Freezes a name-to-values map into a CompactMap whose values are ImmutableSeq lists, keeping the
 * source map's iteration order.
 */
package collect;

import java.util.Collection;
import java.util.Map;

/** Names to their lists of values. */
public final class MultiMap {
    public final CompactMap backing;

    public MultiMap(Map<String, ? extends Collection<String>> entries) {
        // Each entry takes two slots, so three names take six.
        Object[] keysAndValues = new Object[2 * entries.size()];
        int index = 0;
        for (Map.Entry<String, ? extends Collection<String>> entry : entries.entrySet()) {
            keysAndValues[index++] = entry.getKey();
            keysAndValues[index++] = ImmutableSeq.copyOf(entry.getValue());
        }
        backing = CompactMap.create(entries.size(), keysAndValues, null);
    }

    public ImmutableSeq valuesFor(Object name) {
        Object values = backing.get(name);
        // An absent name gives the shared empty sequence rather than null, so callers can iterate
        // without checking.
        return values == null ? ArraySeq.EMPTY : (ImmutableSeq) values;
    }
}
