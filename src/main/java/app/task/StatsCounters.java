package app.task;

/** The decoder counters, whose monitor is taken before they are read. */
public final class StatsCounters {
}
