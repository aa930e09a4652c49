package rtsp;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Reads the track controls of an SDP description. */
public final class SdpParser {
    private static final Pattern LINE = Pattern.compile("[a-z]=.*");

    public static List<String> parse(String sdp) {
        List<String> controls = new ArrayList<>();
        boolean inMedia = false;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!LINE.matcher(line).matches()) {
                throw media.ParseFailure.create("Malformed SDP line " + line, null);
            }
            inMedia |= line.startsWith("m=");
            if (inMedia && line.startsWith("a=control:")) {
                controls.add(line.substring("a=control:".length()));
            }
        }
        return controls;
    }
}
