package rtsp;

/** The server refused the transport asked for. */
public final class UnsupportedTransportError extends androidx.datastore.preferences.protobuf.l_2 {
    public UnsupportedTransportError(String message) {
        super(message);
    }
}
