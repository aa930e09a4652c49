package stream;

/** Passes values on to its downstream, a Relay or a callback. */
public final class Relay {
    public final Object downstream;

    public Relay(Object downstream) {
        this.downstream = downstream;
    }

    public void emit(Object value) {
        if (downstream instanceof Relay) {
            ((Relay) downstream).emit(value);
        } else {
            ((util.Callback) downstream).accept(value);
        }
    }
}
