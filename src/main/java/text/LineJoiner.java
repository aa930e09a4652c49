package text;

import java.util.List;
import java.util.stream.Collectors;

/** Joins parts with a delimiter; kind is the caller's tag and changes nothing here. */
public final class LineJoiner {
    private final String delimiter;

    public LineJoiner(String delimiter, int kind) {
        this.delimiter = delimiter;
    }

    public String join(List<?> parts) {
        return parts.stream().map(String::valueOf).collect(Collectors.joining(delimiter));
    }
}
