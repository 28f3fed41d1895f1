/*
 * Binds a scrolling screen whose root contains a toolbar and a network-error layout as nested
 * bindings. mapBindings builds four slots: the root at 0, the toolbar binding at 1, the
 * network-error binding at 2, and the scroll view at 3 from the id table. Both nested bindings are
 * registered, so execution, pending checks and invalidation reach them too. No variable is bound,
 * and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class ScrollNetworkBinding extends ScrollContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViews;
    static {
        // Four slots: one container, two includes and one scroll view.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the root, slot 0, and take slots 1 and 2 in that order.
        includes.setIncludes(0,
            new String[] {"layout_toolbar", "layout_network_error"},
            new int[] {1, 2},
            new int[] {app.generated.LayoutIds.layout_toolbar, app.generated.LayoutIds.layout_network_error});
        sparseViews = new SparseIntArray();
        sparseViews.put(ViewIds.scrollNetworkScrollView, 3);
    }

    public ScrollNetworkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseViews));
    }
    private ScrollNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one for each nested binding.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (databinding.LayoutNetworkErrorBinding) bindings[2]
            , (ScrollView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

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
        // Runs the footer's bindings before the header's, once this binding's flag is clear.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either nested binding still has work, even when this binding's own flag
        // is 0.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (value 4) sits above the two bits reserved for the nested bindings' fields.
            dirtyFlags = 4;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always true; no variable id is checked or stored.
        return variableSet;
    }

}
