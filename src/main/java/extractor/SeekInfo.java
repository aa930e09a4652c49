/*
 * Immutable duration in microseconds, together with whether the stream can seek.
 */
package extractor;

/** A stream's duration and whether it can seek. */
public final class SeekInfo {
    public final long durationUs;
    public final boolean seekable;

    public SeekInfo(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }
}
