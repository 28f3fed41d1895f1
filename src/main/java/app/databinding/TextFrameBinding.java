/*
 * Binds a layout with a FrameLayout root and one MaterialTextView, and no data variables. The text
 * view is found by id in slot 1 and handed to the parent class. The root in slot 0 is not passed
 * to the parent and is kept in a private field. A single dirty flag tracks pending work between
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class TextFrameBinding extends TitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout mRoot;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view's id maps to slot 1.
        sViewsWithIds.put(ViewIds.frameTitle, 1);
    }

    public TextFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes only the text view; the root is kept here instead.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every id is treated as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only resets the flag.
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
        // Schedules a pass that will clear the flag set just above.
        requestRebind();
    }
}
