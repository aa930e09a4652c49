// Stand-in for the Flutter embedding's platform-view host, a host program that is not rebuilt here: it only holds the frame buffer and renderer.
package io.flutter.plugin.platform;

/** Holds a platform view's frame buffer and renderer. */
public class e_2 {
    public final pipeline.FrameBuffer p;
    public final pipeline.Renderer q;

    public e_2(pipeline.FrameBuffer p, pipeline.Renderer q) {
        this.p = p;
        this.q = q;
    }
}
