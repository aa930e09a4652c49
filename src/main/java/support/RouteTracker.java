package support;

import android.os.Handler;

/** Follows the routing of an audio track and applies changes on its handler. */
public final class RouteTracker {
    public audio.OutputListener listener;
    public final androidx.lifecycle.k0_2 owner;
    public final Handler handler;

    public RouteTracker(audio.OutputListener listener, androidx.lifecycle.k0_2 owner, Handler handler) {
        this.listener = listener;
        this.owner = owner;
        this.handler = handler;
    }
}
