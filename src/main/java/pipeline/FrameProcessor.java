/*
 * Applies a chain of steps to a frame pair, each step receiving the previous step's output. config
 * holds a step list, and pendingResult is a slot that threads can swap atomically.
 */
package pipeline;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

/** Runs frames through its steps; the last result waits in pendingResult. */
public final class FrameProcessor {
    public final List<UnaryOperator<common.ValuePair>> config;
    public final AtomicReference<common.ValuePair> pendingResult = new AtomicReference<>();

    public FrameProcessor(List<UnaryOperator<common.ValuePair>> config) {
        this.config = config;
    }

    public common.ValuePair process(common.ValuePair frame, List<UnaryOperator<common.ValuePair>> steps, int from) {
        // Starting at from skips the earlier steps. For example, from = 1 with three steps runs
        // steps 1 and 2, and a from at or past the end returns the frame unchanged.
        for (int index = from; index < steps.size(); index++) {
            frame = steps.get(index).apply(frame);
        }
        return frame;
    }
}
