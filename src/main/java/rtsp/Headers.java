/*
 * Wraps a frozen copy of a k0_2 builder's header map. Lookups normalize the name the same way the
 * builder did, so "CSeq" and "cseq" find the same values.
 */
package rtsp;

import java.util.Locale;

/** An RTSP message's headers; names match in any case. */
public final class Headers {
    public final collect.MultiMap map;

    public Headers(androidx.lifecycle.k0_2 builder) {
        map = new collect.MultiMap(builder.headers);
    }

    public String get(String name) {
        collect.ImmutableSeq values = map.valuesFor(normalize(name));
        // Returns the first value of a repeated header, or null when the header is absent.
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public static String normalize(String name) {
        // Locale.US keeps lower-casing independent of the device locale, so names such as
        // "Transport" match everywhere.
        return name.trim().toLowerCase(Locale.US);
    }
}
