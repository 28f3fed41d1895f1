package listener;

import android.view.View;

/**
 * Click listener of a data-binding layout: forwards each click to its binding with the source id
 * the binding registered it under, so one handler serves several views.
 */
public final class ActionClickListener implements View.OnClickListener {

    private final ActionClickHandler handler;
    private final int sourceId;

    public ActionClickListener(ActionClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    /**
     * Implemented by the binding; sourceId tells which view was clicked.
     */
    public interface ActionClickHandler {
        void onClick(int sourceId, View view);
    }
}
