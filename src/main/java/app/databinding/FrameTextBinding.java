/*
 * Binds a layout of a root frame and two id-mapped text views. The public constructor has
 * mapBindings fill a three-slot array, with slot 0 for the root and slots 1 and 2 as sViewsWithIds
 * assigns them. The private constructor passes the two text views to the superclass and keeps the
 * root itself in mboundView0. No variables exist, so invalidateAll sets a dirty bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class FrameTextBinding extends FrameTextGeneratedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.frameTitleText, 1);
        sViewsWithIds.put(ViewIds.frameSubtitleText, 2);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root frame, which the superclass constructor does not take; it is kept here so
     * its tag can be cleared.
     */
    private final FrameLayout mboundView0;

    public FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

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
