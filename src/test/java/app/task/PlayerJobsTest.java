package app.task;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/** Kinds 0 to 9: the player, metrics and audio-routing jobs. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final List<Object> received = new ArrayList<>();

    private static media.Timeline timeline(Object uid, long positionInWindow) {
        media.Timeline timeline = new media.Timeline();
        timeline.periodUids.add(uid);
        timeline.positionsInWindow.add(positionInWindow);
        return timeline;
    }

    /** A player on periods a and b, playing b; its holders and listener are set up. */
    private PlayerImpl player(int pendingAcks) {
        PlayerImpl player = new PlayerImpl(new PlaybackInfo(
                new PlaylistTimeline(timeline("a", 0), timeline("b", 2000)), new source.PeriodId("b", -1), 0, 0));
        player.sourceHolders.add(new SourceHolder());
        player.sourceHolders.add(new SourceHolder());
        player.listeners.add(received::add);
        player.pendingOperationAcks = pendingAcks;
        return player;
    }

    @Test
    public void lastAckAppliesUpdateAndReportsDiscontinuity() {
        PlayerImpl player = player(2);
        media.Timeline first = timeline("a", 0);
        media.Timeline second = timeline("b", 2000);
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(first, second), new source.PeriodId("b", -1), 5000, 0);

        new TaskRunnable(0, player, new PlaybackInfoUpdate(info, 1, true, 3)).run();
        assertNull(player.sourceHolders.get(0).timeline);
        assertTrue(received.isEmpty());

        new TaskRunnable(0, player, new PlaybackInfoUpdate(info, 1, false, 0)).run();
        assertSame(info, player.playbackInfo);
        assertSame(first, player.sourceHolders.get(0).timeline);
        assertSame(second, player.sourceHolders.get(1).timeline);
        EventPayload event = (EventPayload) received.get(0);
        assertEquals(3, event.reason);
        assertEquals(7000, event.positionMs);
        assertEquals(1, event.oldWindowIndex);
        assertEquals(false, player.pendingDiscontinuity);
    }

    @Test
    public void emptyTimelineResetsMasking() {
        PlayerImpl player = player(1);
        player.maskingWindowIndex = 4;
        player.maskingPositionMs = 100;
        PlaybackInfo empty = new PlaybackInfo(new PlaylistTimeline(), new source.PeriodId("b", -1), 0, 0);

        new TaskRunnable(0, player, new PlaybackInfoUpdate(empty, 1, false, 0)).run();

        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(0, player.maskingPositionMs);
        assertTrue(received.isEmpty());
    }

    @Test
    public void metricsEventsReachTheSession() {
        PlaybackSession session = mock(PlaybackSession.class);
        analytics.MetricsReporter reporter = new analytics.MetricsReporter(session);
        TrackChangeEvent trackChange = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO).build();
        NetworkEvent network = new NetworkEvent.Builder().build();
        PlaybackErrorEvent error = new PlaybackErrorEvent.Builder().setException(new Exception()).build();
        PlaybackMetrics metrics = new PlaybackMetrics.Builder().build();
        PlaybackStateEvent state = new PlaybackStateEvent.Builder().build();
        Object[] events = {trackChange, network, error, metrics, state};
        for (int kind = 1; kind <= 5; kind++) {
            new TaskRunnable(kind, reporter, events[kind - 1]).run();
        }
        verify(session).reportTrackChangeEvent(trackChange);
        verify(session).reportNetworkEvent(network);
        verify(session).reportPlaybackErrorEvent(error);
        verify(session).reportPlaybackMetrics(metrics);
        verify(session).reportPlaybackStateEvent(state);
    }

    @Test
    public void componentEventReachesPlayerListeners() {
        PlayerImpl player = player(0);
        EventPayload event = new EventPayload(1, 2, 3);
        new TaskRunnable(6, new common.TaggedPair(0, null, new ComponentListener(player)), event).run();
        assertEquals(List.of(event), received);
    }

    @Test
    public void countersEventIsSentForReadingPeriod() {
        PlayerImpl player = player(0);
        source.PeriodId reading = new source.PeriodId("a", -1);
        player.analyticsCollector.periodTracker.readingPeriod = reading;
        player.analyticsCollector.listeners.add(received::add);

        new TaskRunnable(7, new common.TaggedPair(0, null, new ComponentListener(player)), new StatsCounters()).run();

        common.TaggedPair event = (common.TaggedPair) received.get(0);
        assertEquals(1013, event.tag);
        assertSame(reading, ((analytics.EventTime) event.first).periodId);
        assertEquals(6, ((analytics.EventAction) event.second).kind);
    }

    @Test
    public void routedDeviceUpdatesCapabilitiesOnce() {
        List<audio.Capabilities> told = new ArrayList<>();
        audio.CapabilitiesReceiver receiver = new audio.CapabilitiesReceiver(RuntimeEnvironment.getApplication(),
                new AudioAttributes.Builder().build(), told::add);
        androidx.lifecycle.k0_2 owner = new androidx.lifecycle.k0_2(0);
        owner.n = new audio.AudioOutput(receiver);
        support.RouteTracker tracker = new support.RouteTracker(told::add, owner, new Handler(Looper.getMainLooper()));
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();
        // The builder leaves the port's formats unset.
        ReflectionHelpers.setField(ReflectionHelpers.getField(device, "mPort"), "mFormats",
                new int[] {AudioFormat.ENCODING_AC3});
        ShadowAudioTrack.setRoutedDevice(device);
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(48000).build()).setBufferSizeInBytes(4096).build();

        new TaskRunnable(9, tracker, track).run();
        assertNull(receiver.routedDevice);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(device, receiver.routedDevice);
        assertEquals(1, told.size());
        assertSame(receiver.capabilities, told.get(0));
        assertArrayEquals(new int[] {AudioFormat.ENCODING_AC3}, told.get(0).encodings);

        new TaskRunnable(9, tracker, track).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.size());

        tracker.listener = null;
        new TaskRunnable(8, tracker, AudioDeviceInfoBuilder.newBuilder().build()).run();
        assertSame(device, receiver.routedDevice);
    }
}
