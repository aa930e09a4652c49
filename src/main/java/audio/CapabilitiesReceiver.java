/*
 * Keeps the routed audio device and the latest capabilities for it. Each change of capabilities is
 * stored and then forwarded to the output listener given at construction.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** Keeps the routed device and its capabilities, and tells the listener when they change. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioAttributes attributes;
    public final OutputListener listener;
    public AudioDeviceInfo routedDevice;
    public Capabilities capabilities;

    public CapabilitiesReceiver(Context context, AudioAttributes attributes, OutputListener listener) {
        this.context = context;
        this.attributes = attributes;
        this.listener = listener;
    }

    public void onCapabilitiesChanged(Capabilities capabilities) {
        // Storing before notifying means a listener that reads capabilities back already sees the
        // new value.
        this.capabilities = capabilities;
        listener.onCapabilitiesChanged(capabilities);
    }
}
