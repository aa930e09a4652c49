/*
 * The callback through which CapabilitiesReceiver passes on each new set of output capabilities.
 */
package audio;

/** The audio sink's listener for new output capabilities. */
public interface OutputListener {
    void onCapabilitiesChanged(Capabilities capabilities);
}
