/*
 * Swaps a toolbar icon between two drawables depending on a Boolean flag. setVisible stores the
 * flag and requests a rebind. executeBindings unboxes the flag, treating null as false, picks one
 * of two drawable resources, resolves it against the icon's context and sets it on the image
 * button. The remaining toolbar views are found by id and passed to the superclass without any
 * binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.generated.BindingIds;
import app.generated.DrawableRes;
import app.generated.ViewIds;

/**
 * Binds a visible flag to the icon of toolbarIcon. Dirty bits: 0x1 is visible and 0x2
 * invalidateAll; 0x3 covers both.
 */
public class ToolbarBinding2 extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slots 0 and 1 are the tagged frame root and icon button.
        sViewsWithIds.put(ViewIds.toolbarLayout, 2);
        sViewsWithIds.put(ViewIds.CoordinatorLayout, 3);
        sViewsWithIds.put(ViewIds.Toolbar, 4);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: the two tagged views plus the three found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[3]
                , (MaterialToolbar) bindings[2]
                , (FrameLayout) bindings[0]
                , (ImageButton) bindings[1]
                , (MaterialTextView) bindings[4]
                );
        this.frameLayout.setTag(null);
        this.toolbarIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.visible == variableId) {
            // A value that is not a Boolean throws ClassCastException. Null is accepted and later
            // unboxed to false.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        Drawable imageButtonDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null flag into false, so an unset flag shows the hidden icon.
                boolean visibleBooleanTrue = ViewDataBinding.safeUnbox(visible);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= visibleBooleanTrue ? 0x8L : 0x4L;
                }
                Context context;
                int drawableId;
                if (visibleBooleanTrue) {
                    context = this.toolbarIcon.getContext();
                    drawableId = DrawableRes.iconVisible;
                }
                else {
                    context = this.toolbarIcon.getContext();
                    drawableId = DrawableRes.iconHidden;
                }
                // AppCompatResources resolves the drawable through the icon's own context, so the
                // drawable follows that view's theme.
                imageButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        // Example: true sets iconVisible, while false or null sets iconHidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarIcon, imageButtonDrawable);
        }
    }
}
