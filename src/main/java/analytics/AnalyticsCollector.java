/*
 * Stamps each analytics event with the elapsed realtime and its period. It then hands the event
 * type, the time and the action as one TaggedPair to every listener, in list order.
 */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Stamps the player's analytics events and sends them to its listeners. */
public final class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<util.Callback> listeners = new ArrayList<>();

    public EventTime createEventTime(source.PeriodId periodId) {
        // elapsedRealtime counts from boot and keeps running in deep sleep, so stamps stay
        // comparable when the wall clock changes.
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventType, EventAction action) {
        common.ListenerSets.dispatch(listeners, new common.TaggedPair(eventType, eventTime, action));
    }
}
