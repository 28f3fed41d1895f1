/*
 * Holds one FrameLayout container that a subclass passes in, giving callers typed access to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;

    protected FrameBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
    }


}
