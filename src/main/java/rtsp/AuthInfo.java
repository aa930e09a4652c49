/*
 * Answers a server's authentication challenge by building the Authorization value for one request.
 * Basic sends the base64 of user:password. Digest sends an MD5 response computed over the realm,
 * nonce, method and uri. MergedHolder calls this for every request, so each Digest value matches
 * that request's method and uri.
 */
package rtsp;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Locale;

/** A server's authentication challenge: scheme 1 Basic, 2 Digest. */
public final class AuthInfo {
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthInfo(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    public String authorization(common.ValuePair credentials, Uri uri, int method) {
        String user = (String) credentials.first;
        String password = (String) credentials.second;
        // Any scheme other than 1 takes the Digest path.
        if (scheme == 1) {
            // For example, user "u" with password "p" encodes "u:p" as "dTpw".
            return "Basic " + Base64.getEncoder()
                    .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        }
        // The response is md5(HA1:nonce:HA2), where HA1 = md5(user:realm:password) and HA2 =
        // md5(method:uri).
        String response = md5(md5(user + ":" + realm + ":" + password) + ":" + nonce + ":"
                + md5(RtspMessages.methodName(method) + ":" + uri));
        // Locale.US keeps the formatting independent of the device locale. opaque must be
        // non-null, and it is appended only when non-empty.
        return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"%s",
                user, realm, nonce, uri, response, opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the number positive, and %032x pads it with leading zeros, so every
            // hash is 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
