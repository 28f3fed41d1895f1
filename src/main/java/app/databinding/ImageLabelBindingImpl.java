/*
 * Concrete label binding that maps the root FrameLayout to slot 0 and the image and text views,
 * found by id, to slots 1 and 2 of a three-slot array. It passes all three to
 * ImageLabelBindingBase. It binds no data: the constructor sets the dirty flag to 0x1 and the
 * first executeBindings clears it, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageLabelBindingImpl extends ImageLabelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(app.generated.ViewIds.label_image, 1);
        viewIdMap.put(app.generated.ViewIds.label_text, 2);
    }

    public ImageLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ImageLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout is passed second, between the image and the text, to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The root from slot 0 is stored in frameLayout, so its binding tag is cleared through
        // that field.
        this.frameLayout.setTag(null);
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
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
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
public boolean setVariable(int localFieldId, Object variable) {
    return true;
}

}
