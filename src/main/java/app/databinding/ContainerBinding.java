/*
 * Holds a fragment container, a frame container and the binding of an included toolbar layout, all
 * passed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final android.widget.FrameLayout frameContainer;
    /**
     * This is a nested binding, not a View. Reach the toolbar's views through its fields or its
     * root.
     */
    public final ToolbarBinding toolbarInclude;

    protected ContainerBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.FrameLayout frameContainer
        , ToolbarBinding toolbarInclude
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.frameContainer = frameContainer;
        this.toolbarInclude = toolbarInclude;
    }


}
