/*
 * Binds a layout whose only view is its root, a horizontal set-filter view, to SetFilterBinding.
 * With no includes and no id table, mapBindings creates one slot holding the root. The constructor
 * passes that view to the parent, clears its tag and stores this binding on it. No variables are
 * bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.HorizontalSetFilterView;

public class SetFilterBinding2 extends SetFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the root, slot 0, is the only view this binding needs.
     */
    private static final SparseIntArray sparseViews = null;

    public SetFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, the root filter view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseViews));
    }
    private SetFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalSetFilterView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the filter view, which is also the root.
        this.filterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Fully dirty until invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set; nothing is stored.
        return true;
    }

}
