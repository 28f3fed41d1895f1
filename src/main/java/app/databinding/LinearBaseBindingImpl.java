/*
 * Binds a layout whose only bound view is its root LinearLayout. mapBindings fills a one-slot
 * array with the root, and the private constructor hands it to LinearBaseBinding. With no ids
 * mapped and no variables, the dirty flag is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, and does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout_stars include of the modern paywall (TabsPagerImplBinding's starsBar): only its root
 * LinearLayout, no bound expressions.
 */
public class LinearBaseBindingImpl extends LinearBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no child view is looked up by id, so only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public LinearBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 1 leaves room for just the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LinearBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires the layout's root to be a LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Clears any tag on the root before setRootTag stores this binding there.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
