/*
 * Binds a layout of a root ConstraintLayout and three id-mapped views, with one variable,
 * progress. The public constructor has mapBindings fill a four-slot array, with slot 0 for the
 * root and slots 1 to 3 as sViewsWithIds assigns them. The private constructor passes the bar, the
 * recycler and the title to the superclass in that parameter order and keeps the root in
 * mboundView0. setVariable routes the progress id to setProgress, and the dirty-flag methods set,
 * clear and read one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.BindingIds;
import app.generated.ViewIds;

public class ProgressListBinding extends NormalCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.progressListTitle, 1);
        sViewsWithIds.put(ViewIds.progressListProgressBar, 2);
        sViewsWithIds.put(ViewIds.progressListRecycler, 3);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.progress is handled. The value is cast to Integer, so another type
        // throws ClassCastException, and any other id makes the method return false.
        if (BindingIds.progress == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses bit 0x2; hasPendingBindings only tests for a nonzero value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(Integer progress) {
        // Stores the value in the inherited field; no dirty bit is set here.
        this.progress = progress;
    }
}
