/*
 * Pairs an event's elapsed-realtime stamp in milliseconds with its period, as
 * AnalyticsCollector.createEventTime builds it.
 */
package analytics;

/** When an analytics event happened, and in which period. */
public final class EventTime {
    public final long realtimeMs;
    public final source.PeriodId periodId;

    public EventTime(long realtimeMs, source.PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
