/*
 * Binds a layout made of a LinearLayout root and one MaterialButton, and holds no data variables,
 * so its only binding state is one dirty flag. The public constructor resolves the views into an
 * array, and the private constructor hands them to the parent class. invalidateAll then sets the
 * flag and asks for a rebind, and executeBindings only clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ViewIds;

public class ButtonBarBinding extends ButtonRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the button's view id to slot 1 of the bindings array; slot 0 is always the root.
        sViewsWithIds.put(ViewIds.rowButton, 1);
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array for the root plus the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (MaterialButton) bindings[1]);
        // Drops the binding tag from the root once mapBindings has used it to find the view.
        this.rowLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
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
