/*
 * Receives a failed session's message and cause; the example prints only the message.
 */
package events;

/** Told when an RTSP session fails. */
public interface ErrorListener {
    void onError(String message, Throwable cause);
}
