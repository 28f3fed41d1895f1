/*
 * Binds a layout whose only view is a TextFilterView root, with no variables and no lookup tables.
 * mapBindings fills a one-slot array with the root, and the usual single dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public class TextFilterBinding2 extends TextFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // Dirty flags
    private long mDirtyFlags = -1L;

    public TextFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // With both tables null, a count of 1 holds only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast to TextFilterView, so the layout's root element must be of that
        // type.
        super(bindingComponent, root, 0, (TextFilterView) bindings[0]);
        // Removes the root's binding tag after lookup.
        this.filterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so the pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
