/*
 * Concrete binding for a layout with a root ConstraintLayout and two ImageViews, and no variables.
 * The static table maps the two image ids to array slots 1 and 2. The public constructor fills a
 * three-slot array through mapBindings, with the root in slot 0. The private constructor hands the
 * views to ItemImageBinding, tags the root and schedules a first pass. After that, the dirty flag
 * only records whether that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class ImageOverlayBinding extends ItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlay_image, 1);
        sViewsWithIds.put(ViewIds.background_image, 2);
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public ImageOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow ItemImageBinding's parameter order, not slot order: slot 2
     * (background_image) is passed before slot 1 (overlay_image).
     */
    private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // container is the superclass field that received the root from slot 0. Its layout tag is
        // cleared before setRootTag attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // accepts any variable; nothing is bound
        return true;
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
