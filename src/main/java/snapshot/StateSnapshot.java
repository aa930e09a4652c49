package snapshot;

/** A state value at one moment. */
public final class StateSnapshot {
    public final Object value;

    public StateSnapshot(Object value) {
        this.value = value;
    }
}
