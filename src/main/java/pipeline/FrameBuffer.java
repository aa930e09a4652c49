/*
 * A plain list of frames to draw, which is not thread-safe. reset does not take lock itself, so
 * callers hold lock around every access, reset included.
 */
package pipeline;

import java.util.ArrayList;
import java.util.List;

/** Frames waiting to be drawn, guarded by lock. */
public final class FrameBuffer {
    public final Object lock = new Object();
    public final List<Object> frames = new ArrayList<>();

    public void reset() {
        frames.clear();
    }
}
