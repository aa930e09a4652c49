/*
 * The host's renderer, which exposes only prepare.
 */
package pipeline;

/** The host's renderer. */
public interface Renderer {
    void prepare();
}
