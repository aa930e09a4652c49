/*
 * Holds the text a view shows, fixed at construction.
 */
package model;

/** What a view shows. */
public final class ViewState {
    public final CharSequence text;

    public ViewState(CharSequence text) {
        this.text = text;
    }
}
