package util;

/** Small helpers shared by the player. */
public final class CommonUtil {
    public static long convertTime(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
