/*
 * Binds a linear-layout root holding a toolbar, a frame layout and a progress bar to
 * ToolbarProgressBinding. mapBindings fills four slots: the root at 0 and the three children at 1
 * to 3 from the id table. The parent receives the frame, the progress bar and the toolbar in that
 * order, and this class keeps the root. Nothing is bound from variables; the dirty flag only
 * tracks whether executeBindings is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarFrameBinding extends ToolbarProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Toolbar at slot 1, frame at 2, progress bar at 3.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.toolbarFrameToolbar, 1);
        sparseViews.put(ViewIds.toolbarFrameFrameLayout, 2);
        sparseViews.put(ViewIds.toolbarFrameProgressBar, 3);
    }
    // views
    private final LinearLayout linearRoot;

    public ToolbarFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseViews));
    }
    private ToolbarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: frame from slot 2, then progress bar from slot
        // 3, then toolbar from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (MaterialToolbar) bindings[1]
            );
        this.linearRoot = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding there.
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits set until invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

}
