/*
 * Exposes a NestedScrollView and the binding of a toolbar include, so the include's own views are
 * reached through contentInclude. Both fields are final and set once by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableContentBinding extends ViewDataBinding {

    public final NestedScrollView nsvContent;

    public final ToolbarBinding contentInclude;

    protected ScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView nsvContent, ToolbarBinding contentInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nsvContent = nsvContent;
        this.contentInclude = contentInclude;
    }
    }
