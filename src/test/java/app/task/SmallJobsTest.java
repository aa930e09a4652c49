package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.UnaryOperator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kinds 10 to 21, 24 to 28 (26 inside 15's test) and the default: tasks, pipelines, work and the rest. */
@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Object> received = new ArrayList<>();

    @Test
    public void requestRunsOnDispatcherExecutor() {
        List<Runnable> queued = new ArrayList<>();
        dispatch.Dispatcher dispatcher = new dispatch.Dispatcher(queued::add);
        dispatch.Request request = new dispatch.Request(() -> "done", new tasks.CompletionSource());

        new TaskRunnable(10, dispatcher, request).run();
        assertFalse(request.completion.task.complete);
        queued.get(0).run();

        assertEquals("done", request.completion.task.result);
        assertEquals(List.of(request), dispatcher.finished);
    }

    private refresh.PlaylistBundle bundle() throws Exception {
        File file = folder.newFile("live.m3u8");
        Files.writeString(file.toPath(), "#EXTM3U\nsegment.ts\n");
        return new refresh.PlaylistBundle(Uri.fromFile(file), new Handler(Looper.getMainLooper()));
    }

    @Test
    public void entryLoadsItsBundleAtOnce() throws Exception {
        refresh.PlaylistBundle bundle = bundle();
        playlist.PlaylistTracker tracker = new playlist.PlaylistTracker();
        tracker.state.bundles.put(bundle.url, bundle);

        new TaskRunnable(11, new playlist.PlaylistLoader(tracker), new playlist.PlaylistEntry(bundle.url)).run();

        assertEquals("#EXTM3U\nsegment.ts\n", bundle.playlist);
    }

    @Test
    public void deferredLoadClearsPendingFirst() throws Exception {
        refresh.PlaylistBundle bundle = bundle();
        bundle.load(false);
        assertTrue(bundle.loadPending);
        assertNull(bundle.playlist);

        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(bundle.loadPending);
        assertEquals("#EXTM3U\nsegment.ts\n", bundle.playlist);
    }

    @Test
    public void messagingTokenCompletesTask() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        tasks.CompletionSource completion = new tasks.CompletionSource();
        new TaskRunnable(13, messaging, completion).run();
        assertEquals(36, ((String) completion.task.result).length());
    }

    @Test
    public void supplierValueOrExceptionCompletesTask() {
        tasks.CompletionSource completion = new tasks.CompletionSource();
        new TaskRunnable(14, (support.ValueSupplier) () -> 42, completion).run();
        assertEquals(42, completion.task.result);

        Exception failure = new Exception("no");
        tasks.CompletionSource failed = new tasks.CompletionSource();
        new TaskRunnable(14, (support.ValueSupplier) () -> {
            throw failure;
        }, failed).run();
        assertTrue(failed.task.complete);
        assertSame(failure, failed.task.exception);
        assertNull(failed.task.result);
    }

    @Test
    public void nestedTaskRunsOnResetBufferUnderLock() {
        pipeline.FrameBuffer buffer = new pipeline.FrameBuffer();
        buffer.frames.add("old frame");
        io.flutter.plugin.platform.e_2 host = new io.flutter.plugin.platform.e_2(buffer, () -> received.add("prepared"));
        util.Callback inside = value -> received.add(buffer.frames.isEmpty() && Thread.holdsLock(buffer.lock));

        new TaskRunnable(15, host, new TaskRunnable(26, inside, null)).run();

        assertEquals(List.of("prepared", true), received);
    }

    @Test
    public void frameGoesThroughAllStepsInOrder() {
        List<UnaryOperator<common.ValuePair>> steps = List.of(
                frame -> new common.ValuePair(frame.first + "a", null),
                frame -> new common.ValuePair(frame.first + "b", null));
        pipeline.FrameProcessor processor = new pipeline.FrameProcessor(steps);

        new TaskRunnable(16, processor, new common.ValuePair("", null)).run();

        assertEquals("ab", processor.pendingResult.get().first);
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        assertTrue(service.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void pooledItemIsResetAndReturned() {
        ConcurrentLinkedDeque<pool.PooledItem> free = new ConcurrentLinkedDeque<>();
        pool.PooledItem item = new pool.PooledItem();
        item.data = "frame";
        new TaskRunnable(18, new analytics.MergedHolder(0, free, null), item).run();
        assertNull(item.data);
        assertSame(item, free.peek());
    }

    @Test
    public void stopWorkRemovesAndCancels() {
        work.WorkRunner runner = new work.WorkRunner();
        common.WorkToken token = new common.WorkToken("sync");
        concurrent.ObservableFuture future = new concurrent.ObservableFuture();
        runner.running.put(token, new work.WorkItem(future));

        new TaskRunnable(19, runner, token).run();

        assertTrue(runner.running.isEmpty());
        assertTrue(future.isCancelled());
        assertTrue(future.value instanceof futures.Cancellation);
    }

    @Test
    public void innerFutureCancelledOnlyWithItem() {
        concurrent.ObservableFuture done = new concurrent.ObservableFuture();
        done.set("result");
        concurrent.ObservableFuture inner = new concurrent.ObservableFuture();
        new TaskRunnable(20, new work.WorkItem(done), inner).run();
        assertFalse(inner.isCancelled());

        concurrent.ObservableFuture cancelled = new concurrent.ObservableFuture();
        cancelled.cancel(false);
        new TaskRunnable(20, new work.WorkItem(cancelled), inner).run();
        assertTrue(inner.isCancelled());
    }

    @Test
    public void valuePassesThroughRelayChain() {
        stream.Relay chain = new stream.Relay(new stream.Relay(new stream.Relay((util.Callback) received::add)));
        new TaskRunnable(21, chain, "value").run();
        assertEquals(List.of("value"), received);
    }

    @Test
    public void presenterShowsStateText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new TaskRunnable(24, new ui.Presenter(view), new model.ViewState("Playing")).run();
        assertEquals("Playing", view.getText().toString());
    }

    @Test
    public void payloadViewTransitionEnds() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        group.addView(view);
        group.startViewTransition(view);
        group.removeView(view);
        assertSame(group, view.getParent());

        new TaskRunnable(25, group, view).run();

        assertNull(view.getParent());
    }

    @Test
    public void sourceKeepsSeekInfoAndTells() {
        source.LoadingSource source = new source.LoadingSource(received::add);
        extractor.SeekInfo info = new extractor.SeekInfo(10_000_000, true);
        new TaskRunnable(27, source, info).run();
        assertSame(info, source.seekInfo);
        assertEquals(List.of(info), received);
    }

    @Test
    public void everyObserverGetsSameValue() {
        List<observe.StateObserver> observers = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            observers.add(new observe.StateObserver("tracker" + index) {
                @Override
                public void onChanged(Object tracker, Object value) {
                    received.add(tracker + "=" + value + "/" + latest);
                }
            });
        }
        new TaskRunnable(28, observers, new snapshot.StateSnapshot("on")).run();
        assertEquals(List.of("tracker0=on/on", "tracker1=on/on"), received);
    }

    @Test
    public void dependencyIsProvidedOnce() {
        inject.LazyProvider provider = new inject.LazyProvider();
        deps.Dependency first = new deps.Dependency() { };
        List<Object> received = new ArrayList<>();
        provider.pendingHandlers.add(received::add);
        new TaskRunnable(99, provider, first).run();
        assertEquals(List.of(first), received);
        assertNull(provider.pendingHandlers);

        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> new TaskRunnable(-1, provider, new deps.Dependency() { }).run());
        assertEquals("provide() can be called only once.", failure.getMessage());
        assertSame(first, provider.value);
    }
}
