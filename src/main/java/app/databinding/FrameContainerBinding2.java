/*
 * Holds a single final reference to a FrameLayout, which a subclass passes in through the
 * protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
    
    // views
    @NonNull
    public final FrameLayout frameContainer;

    protected FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }

}
