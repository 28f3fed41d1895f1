/*
 * Binds a LinearLayout root that holds an included toolbar layout and a NestedScrollView, and has
 * no variables of its own. The include table puts the toolbar's binding in slot 1, and the scroll
 * view's id maps to slot 2. The toolbar binding is registered as contained, and each pass, pending
 * check and full invalidation is forwarded to it, so its state drives most of this binding's work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class ScrollToolbarBinding2 extends ScrollableContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes layout_toolbar, whose binding object goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The scroll view's id maps to slot 2.
        sViewsWithIds.put(ViewIds.scrollContent, 2);
    }

    public ScrollToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScrollToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the NestedScrollView and slot 1 as the ToolbarBinding; the root in
        // slot 0 is kept locally in mRoot.
        super(bindingComponent, root, 1, (NestedScrollView) bindings[2], (ToolbarBinding) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Marks the toolbar binding as contained in this one, which ties its rebinds to this
        // parent.
        setContainedBinding(this.contentInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write, so the pass only clears its flag and runs
        // the include.
        ViewDataBinding.executeBindingsOn(this.contentInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still reports pending work when only the include is dirty, even though this binding's
        // own flag is clear.
        if (this.contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the include together with this binding lets the next pass refresh both.
        this.contentInclude.invalidateAll();
        requestRebind();
    }
}
