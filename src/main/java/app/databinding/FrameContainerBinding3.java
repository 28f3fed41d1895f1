/*
 * Builds the binding for a layout whose root FrameLayout holds a ConstraintLayout with an
 * ImageView and two TextViews, all found by id in slots 1 to 4. The layout has no variables.
 * executeBindings only clears the dirty flag, so the binding writes nothing to the views. The
 * private constructor passes slots 1 to 4 to the superclass and keeps the root frame from slot 0
 * itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class FrameContainerBinding3 extends TextImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that the private constructor reads back by number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.itemImage, 2);
        sViewsWithIds.put(ViewIds.itemTitleText, 3);
        sViewsWithIds.put(ViewIds.itemSubtitleText, 4);
    }
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public FrameContainerBinding3(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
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
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FrameContainerBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // itemSubtitleText (slot 4) is passed before itemTitleText (slot 3) to match the
        // superclass parameter order. Swapping them would hand each text view to the wrong field.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that located the root frame; setRootTag then ties the root to this
        // binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
