/*
 * Builds the binding for the wrapper layout. mapBindings collects the root and the frame container
 * into a two-slot array, and slot 1 is passed to the superclass. No expressions are bound:
 * executeBindings does nothing, hasPendingBindings returns false and invalidateAll only requests a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_profile_wrapper: the root FrameLayout in slot 0 and the frame container in slot 1.
 */
public class FrameContainerBinding2Impl extends FrameContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the two-slot array: index 0 is the root, index 1 the view with this id.
        sViewsWithIds.put(app.generated.ViewIds.frameContainer, 1);
    }

    public FrameContainerBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameContainerBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted, though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
