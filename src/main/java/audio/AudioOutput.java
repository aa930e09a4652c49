/*
 * Wraps the audio output's capabilities receiver, which is fixed at construction and carries
 * capability changes to the output's listener.
 */
package audio;

/** The audio output and its capabilities receiver. */
public final class AudioOutput {
    public final CapabilitiesReceiver capabilitiesReceiver;

    public AudioOutput(CapabilitiesReceiver capabilitiesReceiver) {
        this.capabilitiesReceiver = capabilitiesReceiver;
    }
}
