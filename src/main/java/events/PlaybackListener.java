/*
 * Receives the start position in microseconds and the per-track timings when playback begins.
 */
package events;

/** Told when an RTSP session starts playing. */
public interface PlaybackListener {
    void onPlaybackStarted(long startPositionUs, collect.ImmutableSeq trackTimings);
}
