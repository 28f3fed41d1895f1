/*
 * Holds the root ConstraintLayout and ScrollView of a scrolling screen together with two nested
 * bindings for included layouts. The views are stored once by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * header and footer hold binding objects rather than views. The other two fields are
 * plain views.
 */
public abstract class ScrollContentBinding extends ViewDataBinding {
    /**
     * This type comes from the databinding package, not app.databinding as footer's ToolbarBinding
     * does.
     */
    public final databinding.LayoutNetworkErrorBinding header;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final ToolbarBinding footer;

    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, databinding.LayoutNetworkErrorBinding header, ScrollView scrollView, ToolbarBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.header = header;
        this.scrollView = scrollView;
        this.footer = footer;
    }

}
