package util;

import android.os.Build;

/** Small helpers shared by the player. */
public final class CommonUtil {
    public static final String buildInfo =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static long convertTime(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
