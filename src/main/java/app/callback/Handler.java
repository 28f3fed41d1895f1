package app.callback;

import android.view.View;

/**
 * The click listener that data binding generates for listener expressions in layouts: it passes
 * each click on to the binding with the id of the expression that was clicked.
 */
public final class Handler implements View.OnClickListener {

    public interface Click {
        void onClick(int sourceId, View callbackArg_0);
    }

    private final Click listener;
    private final int sourceId;

    public Handler(Click listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }
}
