/*
 * Builds the video player binding with a FrameLayout root and five views found by id, then hands
 * them to the base class. The base constructor then adds the three optional views. With no
 * variables to bind, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 1 to 5. For example, videoCloseButton maps to 3, and the private
        // constructor passes bindings[3] as closeButton. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(app.generated.ViewIds.videoSpacer, 1);
        sViewsWithIds.put(app.generated.ViewIds.videoPlayerView, 2);
        sViewsWithIds.put(app.generated.ViewIds.videoCloseButton, 3);
        sViewsWithIds.put(app.generated.ViewIds.videoDivider, 4);
        sViewsWithIds.put(app.generated.ViewIds.videoTitleText, 5);
    }

    private final android.widget.FrameLayout mboundView0;

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones mDirtyFlags with 0x1 and
        // schedules a rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set without storing the value, since executeBindings reads no
        // variable.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
