/*
 * Keeps the id of the period currently being read; it is null until assigned.
 */
package analytics;

/** Tracks the period that is being read. */
public final class PeriodTracker {
    public source.PeriodId readingPeriod;
}
