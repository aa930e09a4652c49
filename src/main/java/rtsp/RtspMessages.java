package rtsp;

import android.net.Uri;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The shapes of RTSP message lines and headers, and their parsers. */
public final class RtspMessages {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("(\\S+) (\\S+) RTSP/1\\.0");
    public static final String SEPARATOR = "\r\n";
    private static final Pattern SESSION = Pattern.compile("([^;]+)(?:;\\s*timeout=(\\d+))?");
    private static final Pattern AUTH = Pattern.compile("(Basic|Digest) (.*)");
    private static final List<String> METHODS = Arrays.asList(null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER",
            "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        if (method < 1) {
            throw new IllegalArgumentException("Unknown method " + name);
        }
        return method;
    }

    public static List<Integer> parsePublicMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods;
    }

    /** "id;timeout=seconds"; the timeout is 60 s when not given. */
    public static events.SessionHeader parseSessionHeader(String header) {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw media.ParseFailure.create("Invalid Session header " + header, null);
        }
        String timeout = matcher.group(2);
        return new events.SessionHeader(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
    }

    public static common.ValuePair parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new common.ValuePair(parts[0], parts.length > 1 ? parts[1] : "");
    }

    public static AuthInfo parseAuthHeader(String header) {
        Matcher matcher = AUTH.matcher(header);
        if (!matcher.matches()) {
            throw media.ParseFailure.create("Invalid WWW-Authenticate header " + header, null);
        }
        String parameters = matcher.group(2);
        return new AuthInfo(matcher.group(1).equals("Basic") ? 1 : 2, parameter(parameters, "realm"),
                parameter(parameters, "nonce"), parameter(parameters, "opaque"));
    }

    private static String parameter(String parameters, String name) {
        Matcher matcher = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(parameters);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static Uri resolve(Uri base, String uri) {
        return Uri.parse(URI.create(base.toString()).resolve(uri).toString());
    }
}
