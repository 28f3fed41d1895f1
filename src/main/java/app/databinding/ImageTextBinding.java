/*
 * Binds a layout of a root ConstraintLayout, an icon and a label to typed superclass fields. The
 * public constructor has mapBindings fill a three-slot array: slot 0 for the root, slot 1 for the
 * icon and slot 2 for the label. The private constructor passes all three to the superclass in
 * slot order. No variables exist, so invalidateAll sets a dirty bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class ImageTextBinding extends ImageTextGeneratedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.imageTextIcon, 1);
        sViewsWithIds.put(ViewIds.imageTextLabel, 2);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length: the root plus two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        // This is the superclass field now holding slot 0, not the shadowing constructor
        // parameter; its layout tag is cleared.
        this.root.setTag(null);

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
