/*
 * Base binding that exposes a single FrameLayout, set once by a subclass through the constructor.
 * It declares no variables and no bind or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
    }
