package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The start of a playback range. */
public final class TimeRange {
    public static final TimeRange DEFAULT = new TimeRange(0);
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d*)?)-(?:\\d+(?:\\.\\d*)?)?");
    public final long startMs;

    public TimeRange(long startMs) {
        this.startMs = startMs;
    }

    public static TimeRange parse(String range) {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw media.ParseFailure.create("Invalid range " + range, null);
        }
        String start = matcher.group(1);
        return new TimeRange(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
    }
}
