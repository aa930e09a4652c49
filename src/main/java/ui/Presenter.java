package ui;

import android.widget.TextView;

/** Shows view states in its TextView. */
public final class Presenter {
    public final TextView view;

    public Presenter(TextView view) {
        this.view = view;
    }

    public void render(model.ViewState state) {
        view.setText(state.text);
    }
}
