/*
 * Binds a layout whose frame root holds a linear container and a material button, and has no
 * variables and no binding expressions. The constructor finds the views under the root, passes the
 * container and the button to the superclass, and schedules a first pass. invalidateAll sets the
 * single dirty bit and executeBindings only clears it, so hasPendingBindings is true only between
 * those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ViewIds;

public class ButtonFrameBinding extends ButtonListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table puts the container in slot 1 and the button in slot 2, while the root
        // always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mapView, 1);
        sViewsWithIds.put(ViewIds.NetworkError, 2);
    }
    // views
    private final FrameLayout root;
    // variables
    private long mDirtyFlags = -1L;

    public ButtonFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 must equal the highest slot used plus one; otherwise mapBindings
        // cannot place slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[1]
                );
        this.root = (FrameLayout) bindings[0];
        // The root's binding tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Accepts every variable id and stores nothing, so callers always get true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
}
