/*
 * Binds a layout of a root frame and two id-mapped views to typed superclass fields. The public
 * constructor has mapBindings walk the root into a three-slot array, with slot 0 for the root and
 * slots 1 and 2 as sViewsWithIds assigns them. The private constructor casts the slots in
 * superclass parameter order, so slot 2, the button, is passed before slot 1. No variables are
 * declared, so the dirty-flag cycle only tracks state: invalidateAll sets a bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class ButtonTextBinding extends ButtonTextGeneratedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.buttonTextMessage, 1);
        sViewsWithIds.put(ViewIds.buttonTextAction, 2);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;

    public ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length, the root plus two mapped ids; a new mapped id needs it
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        flContent.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
