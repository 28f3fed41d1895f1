package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * contManageBills and toolbar hold binding objects rather than views. The other two fields are
 * plain views.
 */
public abstract class ScrollContentBinding extends ViewDataBinding {
    public final ItemActionBinding contManageBills;
    public final ConstraintLayout root;
    public final ScrollView scrollViews;
    public final ToolbarBinding toolbar;

    /**
     * Parameters come in a different order from the field declarations. Callers must match this
     * constructor order.
     */
    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root, ItemActionBinding contManageBills, ScrollView scrollViews, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.contManageBills = contManageBills;
        this.scrollViews = scrollViews;
        this.toolbar = toolbar;
    }

}
