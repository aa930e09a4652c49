package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs one of several small deferred actions, chosen by {@link #kind}. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Builds the write action, kind 23, which sends data through conn.
     */
    public TaskRunnable(rtsp.MessageWriter conn, byte[] data, List list) {
        this.kind = 23;
        this.target = conn;
        this.payload = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PlayerImpl self = (PlayerImpl) target;
                PlaybackInfoUpdate change = (PlaybackInfoUpdate) payload;
                // Updates are counted down by their acks, and only the one that brings
                // pendingOperationAcks to zero is applied. Discontinuity flags from earlier
                // updates carry over to it, and the latest reason wins.
                self.pendingOperationAcks -= change.operationAcks;
                if (change.hasDiscontinuity) {
                    self.pendingDiscontinuityReason = change.discontinuityReason;
                    self.pendingDiscontinuity = true;
                }
                if (self.pendingOperationAcks == 0) {
                    media.Timeline newTimeline = change.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position reset to -1 and 0.
                    if (!self.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        self.maskingWindowIndex = -1;
                        self.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // Child timelines are handed to source holders by index, so both lists
                        // must have the same length and order.
                        List children = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        com.google.android.gms.internal.auth.j_2.u(children.size() == self.sourceHolders.size());
                        for (int index = 0; index < children.size(); index++) {
                            self.sourceHolders.get(index).timeline = (media.Timeline) children.get(index);
                        }
                    }
                    // Long.MIN_VALUE + 1 and -1 are passed on unchanged whenever no position
                    // discontinuity is found.
                    long positionMs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    int oldWindowIndex = -1;
                    if (self.pendingDiscontinuity) {
                        boolean bothEmpty = change.playbackInfo.timeline.isEmpty()
                                && self.playbackInfo.timeline.isEmpty();
                        boolean samePeriodId = change.playbackInfo.periodId.equals(self.playbackInfo.periodId);
                        boolean samePosition =
                                change.playbackInfo.requestedPosition == self.playbackInfo.discontinuityPosition;
                        // A position discontinuity is reported unless both timelines are empty, or
                        // the period id is unchanged and the requested position equals the
                        // previous discontinuity position.
                        positionDiscontinuity = !(bothEmpty || samePeriodId && samePosition);
                        if (positionDiscontinuity) {
                            // This is read before updatePlaybackInfo runs.
                            oldWindowIndex = self.currentWindowIndex();
                            // On an empty timeline or a sub-period id, the requested position is
                            // used as is. Otherwise it is shifted into window time; for example,
                            // requestedPosition 5000 plus positionInWindow 2000 gives 7000.
                            if (newTimeline.isEmpty() || change.playbackInfo.periodId.isSubPeriod()) {
                                positionMs = change.playbackInfo.requestedPosition;
                            } else {
                                PlaybackInfo state = change.playbackInfo;
                                long requestedPosition = state.requestedPosition;
                                newTimeline.fillPeriod(state.periodId.uid, self.period);
                                positionMs = requestedPosition + self.period.positionInWindow;
                            }
                        }
                    }
                    // The flag is cleared whether or not a discontinuity was reported, so the next
                    // batch of updates starts with it unset.
                    self.pendingDiscontinuity = false;
                    self.updatePlaybackInfo(change.playbackInfo, 1, positionDiscontinuity,
                            self.pendingDiscontinuityReason, positionMs, oldWindowIndex);
                }
                return;
            }
            // Cases 1 to 5 each pass one android.media.metrics event unchanged to the reporter's
            // playback session.
            case 1: {
                analytics.MetricsReporter reporter = (analytics.MetricsReporter) target;
                TrackChangeEvent event = (TrackChangeEvent) payload;
                reporter.playbackSession.reportTrackChangeEvent(event);
                return;
            }
            case 2: {
                analytics.MetricsReporter reporter = (analytics.MetricsReporter) target;
                NetworkEvent event = (NetworkEvent) payload;
                reporter.playbackSession.reportNetworkEvent(event);
                return;
            }
            case 3: {
                analytics.MetricsReporter reporter = (analytics.MetricsReporter) target;
                PlaybackErrorEvent event = (PlaybackErrorEvent) payload;
                reporter.playbackSession.reportPlaybackErrorEvent(event);
                return;
            }
            case 4: {
                analytics.MetricsReporter reporter = (analytics.MetricsReporter) target;
                PlaybackMetrics metrics = (PlaybackMetrics) payload;
                reporter.playbackSession.reportPlaybackMetrics(metrics);
                return;
            }
            case 5: {
                analytics.MetricsReporter reporter = (analytics.MetricsReporter) target;
                PlaybackStateEvent event = (PlaybackStateEvent) payload;
                reporter.playbackSession.reportPlaybackStateEvent(event);
                return;
            }
            case 6: {
                common.TaggedPair pair = (common.TaggedPair) target;
                EventPayload event = (EventPayload) payload;
                ComponentListener listener = (ComponentListener) pair.second;
                common.ListenerSets.dispatch(listener.owner.listeners, event);
                return;
            }
            case 7: {
                common.TaggedPair pair = (common.TaggedPair) target;
                StatsCounters counters = (StatsCounters) payload;
                // The empty block only waits for the counters' monitor.
                synchronized (counters) {
                }
                ComponentListener listener = (ComponentListener) pair.second;
                analytics.AnalyticsCollector collector = listener.owner.analyticsCollector;
                // The event time is built from the period currently being read.
                collector.sendEvent(
                        collector.createEventTime(collector.periodTracker.readingPeriod),
                        1013,
                        new analytics.EventAction(6));
                return;
            }
            case 8: {
                support.RouteTracker tracker = (support.RouteTracker) target;
                AudioDeviceInfo device = (AudioDeviceInfo) payload;
                // Routing changes are ignored while no output listener is set.
                if (tracker.listener != null) {
                    audio.AudioOutput output = (audio.AudioOutput) tracker.owner.n;
                    audio.CapabilitiesReceiver receiver = output.capabilitiesReceiver;
                    // Nothing happens when no receiver exists or the device is already the routed
                    // one. This avoids recomputing capabilities for repeated routing callbacks.
                    if (receiver != null
                            && !device.equals(receiver.routedDevice)) {
                        receiver.routedDevice = device;
                        receiver.onCapabilitiesChanged(
                                audio.Capabilities.resolve(receiver.context,
                                        receiver.attributes, device));
                    }
                }
                return;
            }
            case 9: {
                support.RouteTracker tracker = (support.RouteTracker) target;
                // The routed device is read on the calling thread, but the change is applied on
                // the tracker's handler thread through case 8. A null device is ignored.
                AudioDeviceInfo routedDevice = ((AudioRouting) payload).getRoutedDevice();
                if (routedDevice != null) {
                    tracker.handler.post(
                            new TaskRunnable(8, tracker, routedDevice));
                }
                return;
            }
            case 10: {
                dispatch.Dispatcher dispatcher = (dispatch.Dispatcher) target;
                dispatch.Request request = (dispatch.Request) payload;
                // The request is run on the dispatcher's executor, not on the thread running this
                // action.
                dispatcher.executor.execute(new dispatch.RequestTask(request, dispatcher));
                return;
            }
            case 11: {
                playlist.PlaylistLoader loader = (playlist.PlaylistLoader) target;
                playlist.PlaylistEntry entry = (playlist.PlaylistEntry) payload;
                ((playlist.PlaylistTracker) loader.callback.value).state.bundles
                        .get(entry.url)
                        .load(true);
                return;
            }
            case 12: {
                refresh.PlaylistBundle self = (refresh.PlaylistBundle) target;
                Uri uri = (Uri) payload;
                // The flag is cleared before loadPlaylist runs, so it is already false while the
                // load is in progress.
                self.loadPending = false;
                self.loadPlaylist(uri);
                return;
            }
            case 13: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                tasks.CompletionSource completion = (tasks.CompletionSource) payload;
                try {
                    // Any Exception from the call completes the task with a failure instead of
                    // leaving run(); Errors are not caught.
                    completion.setResult(messaging.a());
                } catch (Exception e) {
                    completion.task.setException(e);
                }
                return;
            }
            case 14: {
                support.ValueSupplier supplier = (support.ValueSupplier) target;
                tasks.CompletionSource completion = (tasks.CompletionSource) payload;
                try {
                    // Any Exception from compute() completes the task with a failure instead of
                    // leaving run(); Errors are not caught.
                    completion.setResult(supplier.compute());
                } catch (Exception e) {
                    completion.task.setException(e);
                }
                return;
            }
            case 15: {
                io.flutter.plugin.platform.e_2 host = (io.flutter.plugin.platform.e_2) target;
                TaskRunnable task = (TaskRunnable) payload;
                host.q.prepare();
                pipeline.FrameBuffer buffer = host.p;
                // The buffer reset and the nested task run under the same lock, so the task always
                // sees a freshly reset buffer. The renderer is prepared before the lock is taken.
                synchronized (buffer.lock) {
                    buffer.reset();
                    task.run();
                }
                return;
            }
            case 16: {
                pipeline.FrameProcessor processor = (pipeline.FrameProcessor) target;
                common.ValuePair value = (common.ValuePair) payload;
                processor.pendingResult.set(processor.process(value, processor.config, 0));
                return;
            }
            case 17: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            }
            case 18: {
                analytics.MergedHolder holder = (analytics.MergedHolder) target;
                pool.PooledItem item = (pool.PooledItem) payload;
                // Calling getClass() on a null holder throws NullPointerException before the item
                // is touched.
                holder.getClass();
                // Items are reset before they go back to the deque, so every pooled item is in its
                // reset state.
                item.reset();
                ((ConcurrentLinkedDeque) holder.first).add(item);
                return;
            }
            case 19: {
                work.WorkRunner runner = (work.WorkRunner) target;
                common.WorkToken token = (common.WorkToken) payload;
                runner.stopWork(token, false);
                return;
            }
            case 20: {
                work.WorkItem item = (work.WorkItem) target;
                Future<?> future = (concurrent.ObservableFuture) payload;
                if (item.future.value instanceof futures.Cancellation) {
                    // The future is cancelled with interruption only when the item's own future
                    // holds a Cancellation; otherwise it is left running.
                    future.cancel(true);
                }
                return;
            }
            case 21: {
                stream.Relay relay = (stream.Relay) target;
                Object value = payload;
                ((stream.Relay) relay.downstream).emit(value);
                return;
            }
            case 22:
                handleRtspResponse();
                return;
            case 23: {
                rtsp.MessageWriter writer = (rtsp.MessageWriter) target;
                byte[] value = (byte[]) payload;
                writer.getClass();
                try {
                    writer.output.write(value);
                } catch (Exception ignored) {
                }
                return;
            }
            case 24:
                ((ui.Presenter) target).render((model.ViewState) payload);
                return;
            case 25: {
                ViewGroup group = (ViewGroup) target;
                group.getClass();
                group.endViewTransition((View) payload);
                return;
            }
            case 26: {
                util.Callback subscriber = (util.Callback) target;
                subscriber.accept(payload);
                return;
            }
            case 27: {
                source.LoadingSource loadingSource = (source.LoadingSource) target;
                extractor.SeekInfo seekInfo = (extractor.SeekInfo) payload;
                loadingSource.onSeekInfo(seekInfo);
                return;
            }
            case 28: {
                List<observe.StateObserver> observers = (List<observe.StateObserver>) target;
                snapshot.StateSnapshot state = (snapshot.StateSnapshot) payload;
                for (observe.StateObserver observer : observers) {
                    // latest is set before onChanged, so the callback can read it. Every observer
                    // receives the same state value.
                    observer.latest = state.value;
                    observer.onChanged(observer.tracker, observer.latest);
                }
                return;
            }
            // Every kind not listed above, including negative ones, is handled here.
            default: {
                inject.LazyProvider provider = (inject.LazyProvider) target;
                deps.Dependency value = (deps.Dependency) payload;
                // The first value is stored and the pending handlers are detached under the
                // provider's lock, then each is given the value. Any later call reaches the failure.
                if (provider.value == inject.LazyProvider.UNSET) {
                    check.Guard list;
                    synchronized (provider) {
                        list = provider.pendingHandlers;
                        provider.pendingHandlers = null;
                        provider.value = value;
                    }
                    for (util.Callback handler : list) {
                        handler.accept(value);
                    }
                    return;
                }
                check.Guard.fail("provide() can be called only once.");
                return;
            }
        }
    }

    /**
     * Handles one RTSP message, given as its lines. A response settles the pending request with
     * the same CSeq, and a request from the server is answered with 405.
     */
    private void handleRtspResponse() {
        session.ResponseHandler self = (session.ResponseHandler) target;
        collect.ImmutableSeq lines = (collect.ImmutableSeq) payload;

        rtsp.SessionClient conn = self.client;
        conn.getClass();
        analytics.MergedHolder sender = conn.sender;

        SparseArray requests = conn.pendingRequests;
        Pattern statusLinePattern = rtsp.RtspMessages.STATUS_LINE;
        // A first line that is not a status line is treated as a request from the server.
        if (statusLinePattern.matcher((CharSequence) lines.get(0)).matches()) {
            // A response to one of our own requests.
            Matcher matcher = statusLinePattern.matcher((CharSequence) lines.get(0));
            com.google.android.gms.internal.auth.j_2.j(matcher.matches());
            String statusCodeGroupValue = matcher.group(1);
            statusCodeGroupValue.getClass();
            int statusCode = Integer.parseInt(statusCodeGroupValue);

            // The blank line splits headers from body, and it must come after the status line. For
            // ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"], the divider is 2, the headers are ["CSeq:
            // 3"] and the body is "v=0".
            int headerBodyDividerIndex = lines.indexOf("");
            com.google.android.gms.internal.auth.j_2.j(headerBodyDividerIndex > 0);
            List<String> headerLines = lines.subList(1, headerBodyDividerIndex);
            androidx.lifecycle.k0_2 headerBuilder = new androidx.lifecycle.k0_2(25);
            headerBuilder.i(headerLines);
            rtsp.Headers headers = new rtsp.Headers(headerBuilder);

            String delimiter = rtsp.RtspMessages.SEPARATOR;
            text.LineJoiner joiner = new text.LineJoiner(delimiter, 0);
            String message =
                    joiner.join(
                            lines.subList(
                                    headerBodyDividerIndex + 1, lines.size()));

            String sequenceString = headers.get("CSeq");
            sequenceString.getClass();
            // A missing CSeq throws NullPointerException, and a non-numeric one throws
            // NumberFormatException. Both happen before the try below, so they are not turned
            // into a session failure.
            int sequenceNumber = Integer.parseInt(sequenceString);

            events.ErrorListener errorListener = conn.errorListener;
            rtsp.PendingRequest request = (rtsp.PendingRequest) requests.get(sequenceNumber);
            // A response whose CSeq matches no pending request is dropped. The entry is removed on
            // the first match, so a second response with the same CSeq is dropped too.
            if (request == null) {
                return;
            }
            requests.remove(sequenceNumber);
            int requestMethod = request.method;

            try {
                switch (statusCode) {
                    case 200:
                        switch (requestMethod) {
                            case 2:
                                common.TaggedPair describeClient = new common.TaggedPair(11, headers,
                                        rtsp.SdpParser.parse(message));
                                self.onDescribeResponse(describeClient);
                                return;
                            case 6:
                                String rangeHeader = headers.get("Range");
                                rtsp.TimeRange playbackRange =
                                        rangeHeader == null
                                                ? rtsp.TimeRange.DEFAULT
                                                : rtsp.TimeRange.parse(rangeHeader);
                                collect.ArraySeq rtpInfos;
                                try {
                                    String rtpInfosHeader = headers.get("RTP-Info");
                                    rtpInfos =
                                            rtpInfosHeader == null
                                                    ? collect.ArraySeq.EMPTY
                                                    : rtsp.RtpInfoParser.parse(conn.uri,
                                                    rtpInfosHeader);
                                } catch (media.ParseFailure ignored) {
                                    rtpInfos = collect.ArraySeq.EMPTY;
                                }
                                collect.ImmutableSeq rtpInfosList = collect.ImmutableSeq.copyOf(rtpInfos);

                                // Only states 1 and 2 are expected here, and both move to 2.
                                com.google.android.gms.internal.auth.j_2.u(
                                        conn.state == 1 || conn.state == 2);
                                conn.state = 2;
                                // The keep-alive task is created and started once per connection,
                                // at half the session timeout; a 60000 ms timeout gives a 30000 ms
                                // interval.
                                if (conn.keepAlive == null) {
                                    long keepAliveIntervalMs = conn.sessionTimeoutMs / 2L;
                                    rtsp.KeepAliveTask kal = new rtsp.KeepAliveTask(conn, keepAliveIntervalMs);
                                    conn.keepAlive = kal;
                                    if (!kal.started) {
                                        kal.started = true;
                                        kal.handler.postDelayed(kal, keepAliveIntervalMs);
                                    }
                                }
                                conn.pendingSeekPositionUs = -9223372036854775807L;

                                conn.playbackListener.onPlaybackStarted(
                                        util.CommonUtil.convertTime(playbackRange.startMs),
                                        rtpInfosList);
                                return;
                            case 4:
                                collect.ImmutableSeq publicMethodTypes =
                                        collect.ImmutableSeq.copyOf(
                                                rtsp.RtspMessages.parsePublicMethods(
                                                        headers.get(
                                                                "Public")));

                                // Once a keep-alive exists, this response is ignored.
                                if (conn.keepAlive != null) {
                                    return;
                                }
                                // An empty or absent Public list is taken to mean DESCRIBE (code
                                // 2) is supported.
                                boolean describePublic =
                                        publicMethodTypes.isEmpty()
                                                || publicMethodTypes.contains(2);
                                if (!describePublic) {
                                    errorListener.onError(
                                            "DESCRIBE not supported.",
                                            null);
                                    return;
                                }
                                Uri sendDescribeUri = conn.uri;
                                String sessionId = conn.sessionId;
                                sender.getClass();
                                sender.send(
                                        sender.buildRequest(2, sessionId,
                                                collect.CompactMap.create(1, new Object[]{"Accept", "application/sdp"}, null),
                                                sendDescribeUri));
                                return;
                            case 5:
                                self.onPauseResponse();
                                return;
                            case 10:
                                String sessionHeader = headers.get("Session");
                                String transportHeader = headers.get("Transport");
                                // Both Session and Transport are required; if either is missing, a
                                // ParseFailure is thrown and handled below.
                                if (!(sessionHeader == null) && !(transportHeader == null)) {
                                    events.SessionHeader sessionHeaderInfo =
                                            rtsp.RtspMessages.parseSessionHeader(sessionHeader);
                                    com.google.android.gms.internal.auth.j_2.u(
                                            conn.state != -1);
                                    // The session id and timeout are stored before continueSetup,
                                    // which may use them. State -1 is not expected here.
                                    conn.state = 1;
                                    conn.sessionId = (String) sessionHeaderInfo.id;
                                    conn.sessionTimeoutMs = sessionHeaderInfo.timeoutMs;
                                    conn.continueSetup();
                                    return;
                                }
                                throw media.ParseFailure.create(
                                        "Missing mandatory session or transport header",
                                        null);
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                // A 200 response to any of these method codes is accepted without
                                // further action.
                                return;
                            default:
                                throw new IllegalStateException();
                        }
                    case 301:
                    case 302:
                        // State -1 is kept; any other state goes back to 0 before the redirect.
                        if (conn.state != -1) {
                            conn.state = 0;
                        }
                        String locationHeader = headers.get("Location");
                        if (locationHeader == null) {
                            errorListener.onError(
                                    "Redirection without new location.",
                                    null);
                            return;
                        }

                        conn.uri = Uri.parse(locationHeader);
                        common.ValuePair credentials = rtsp.RtspMessages.parseUserInfo(conn.uri);
                        // The credentials are the new location's user info; without it, the old
                        // challenge is not answered.
                        conn.credentials = credentials;
                        if (credentials == null) {
                            conn.authHeader = null;
                        }

                        Uri locationUri = conn.uri;
                        String sessionId = conn.sessionId;
                        sender.getClass();
                        // The DESCRIBE request is sent again, this time to the redirected URI.
                        sender.send(
                                sender.buildRequest(2, sessionId,
                                        collect.CompactMap.create(1, new Object[]{"Accept", "application/sdp"}, null),
                                        locationUri));
                        return;
                    case 401:
                        // Authentication is retried at most once per connection, and only when
                        // credentials exist. Otherwise the 401 falls through to the generic
                        // failure below.
                        if (!(conn.credentials == null) && !conn.authAttempted) {
                            collect.ImmutableSeq authHeaders =
                                    headers.map.valuesFor(rtsp.Headers.normalize("WWW-Authenticate"));

                            if (authHeaders.isEmpty()) {
                                throw media.ParseFailure.create(
                                        "Missing WWW-Authenticate header in a 401 response.",
                                        null);
                            }

                            // Takes the first header whose scheme is 2, else the last one.
                            for (int i = 0; i < authHeaders.size() && (conn.authHeader =
                                    rtsp.RtspMessages.parseAuthHeader((String) authHeaders.get(i)))
                                    .scheme != 2; i++) {
                            }

                            sender.retryWithAuth();
                            // The flag is set after the retry is sent, so a second 401 fails the
                            // session.
                            conn.authAttempted = true;
                            return;
                        }
                        break;
                    case 461:
                        String type =
                                rtsp.RtspMessages.methodName(requestMethod) + " " + statusCode;

                        // The Transport header comes from the original request and must be
                        // present.
                        String trans = request.headers.get("Transport");
                        trans.getClass();
                        // A 461 for method code 10 whose Transport lacks "TCP" reports an
                        // unsupported transport; any other 461 is a generic failure.
                        rtsp.SessionClient.fail(conn,
                                requestMethod == 10 &&
                                        !trans.contains("TCP")
                                        ? new rtsp.UnsupportedTransportError(type)
                                        : new androidx.datastore.preferences.protobuf.l_2(type));
                        return;
                }

                // Every status not handled above ends the session with the method name followed by
                // the status code.
                rtsp.SessionClient.fail(conn, new androidx.datastore.preferences.protobuf.l_2(
                        rtsp.RtspMessages.methodName(requestMethod) + " " + statusCode));
            } catch (media.ParseFailure | IllegalArgumentException e) {
                rtsp.SessionClient.fail(conn, new androidx.datastore.preferences.protobuf.l_2(e));
            }

        } else {
            // A request from the server; it is answered with 405 Method Not Allowed.
            Matcher requestLineMatcher = rtsp.RtspMessages.REQUEST_LINE.matcher((CharSequence) lines.get(0));
            com.google.android.gms.internal.auth.j_2.j(requestLineMatcher.matches());

            String requestMethod = requestLineMatcher.group(1);
            requestMethod.getClass();
            // The method and URI are parsed only so that malformed values throw.
            rtsp.RtspMessages.parseMethod(requestMethod);

            String requestUri = requestLineMatcher.group(2);
            requestUri.getClass();
            Uri.parse(requestUri);

            int headerBodyDividerIndex = lines.indexOf("");
            com.google.android.gms.internal.auth.j_2.j(headerBodyDividerIndex > 0);

            List<String> headerLines = lines.subList(1, headerBodyDividerIndex);
            androidx.lifecycle.k0_2 headerBuilder = new androidx.lifecycle.k0_2(25);
            headerBuilder.i(headerLines);
            rtsp.Headers headers = new rtsp.Headers(headerBuilder);

            String delimiter = rtsp.RtspMessages.SEPARATOR;
            text.LineJoiner joiner = new text.LineJoiner(delimiter, 0);
            joiner.join(lines.subList(headerBodyDividerIndex + 1, lines.size()));

            String sequenceString = headers.get("CSeq");
            sequenceString.getClass();
            int sequenceNumber = Integer.parseInt(sequenceString);

            // The reply reuses the client's user agent and session id with the server's CSeq, and
            // it has an empty body.
            rtsp.SessionClient connImpl = (rtsp.SessionClient) sender.second;
            androidx.lifecycle.k0_2 responseHeaderBuilder =
                    new androidx.lifecycle.k0_2(
                            connImpl.userAgent,
                            sequenceNumber,
                            connImpl.sessionId);

            analytics.MergedHolder response =
                    new analytics.MergedHolder(405, new rtsp.Headers(responseHeaderBuilder), "");

            rtsp.Headers responseHeaders = (rtsp.Headers) response.first;
            String body = (String) response.second;
            int statusCode = response.number;

            boolean hasCSeq = responseHeaders.get("CSeq") != null;
            com.google.android.gms.internal.auth.j_2.j(hasCSeq);

            collect.SeqBuilder builder = new collect.SeqBuilder(4);

            String reasonPhrase;
            // Only these codes have a reason phrase; any other code goes to Unreachable and no
            // bytes are built.
            switch (statusCode) {
                case 200:
                    reasonPhrase = "OK";
                    break;
                case 301:
                    reasonPhrase = "Move Permanently";
                    break;
                case 302:
                    reasonPhrase = "Move Temporarily";
                    break;
                case 400:
                    reasonPhrase = "Bad Request";
                    break;
                case 401:
                    reasonPhrase = "Unauthorized";
                    break;
                case 404:
                    reasonPhrase = "Not Found";
                    break;
                case 405:
                    reasonPhrase = "Method Not Allowed";
                    break;
                case 454:
                    reasonPhrase = "Session Not Found";
                    break;
                case 455:
                    reasonPhrase = "Method Not Valid In This State";
                    break;
                case 456:
                    reasonPhrase = "Header Field Not Valid";
                    break;
                case 457:
                    reasonPhrase = "Invalid Range";
                    break;
                case 461:
                    reasonPhrase = "Unsupported Transport";
                    break;
                case 500:
                    reasonPhrase = "Internal Server Error";
                    break;
                case 505:
                    reasonPhrase = "RTSP Version Not Supported";
                    break;
                default:
                    errors.Unreachable.raise();
                    reasonPhrase = null;
                    builder = null;
                    break;
            }

            collect.ArraySeq responseBytes = null;
            if (builder != null) {
                String appendLine = "";
                // For 405 the status line is "RTSP/1.0 405 Method Not Allowed".
                String realStatus = "RTSP/1.0 " + statusCode + " " + reasonPhrase;
                builder.add(realStatus);

                collect.MultiMap headerMap = responseHeaders.map;
                Iterator headerNameIterator = headerMap.backing.keySet().readOnlyIterator();
                while (headerNameIterator.hasNext()) {
                    String name = (String) headerNameIterator.next();
                    collect.ImmutableSeq values = headerMap.valuesFor(name);
                    for (int valueIndex = 0; valueIndex < values.size(); valueIndex++) {
                        // Locale.US keeps the formatting independent of the device locale. A
                        // header with several values produces one line per value, each repeating
                        // the name.
                        String line = String.format(Locale.US, "%s: %s", name, values.get(valueIndex));
                        builder.add(line);
                    }
                }

                // The empty line ends the header block and is followed by the body.
                builder.add(appendLine);
                builder.add(body);
                responseBytes = builder.build();
            }

            connImpl.writer.send(responseBytes);

            // sender.number is raised to one past the server's CSeq and never lowered. For
            // example, with number 4 and CSeq 7 it becomes 8; with number 9 and CSeq 7 it stays 9.
            sender.number = Math.max(sender.number, sequenceNumber + 1);
        }
    }
}
