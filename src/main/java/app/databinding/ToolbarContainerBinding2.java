/*
 * Binds a constraint root that includes the toolbar layout and a frame content area, and forwards
 * binding work to the included toolbar binding. invalidateAll and hasPendingBindings check the
 * child as well as this binding's own bit. executeBindings clears its own flag and then runs the
 * child's pending bindings. The layout has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class ToolbarContainerBinding2 extends FrameToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 3 slots; it includes layout_toolbar under the root in
        // slot 0 and puts the resulting binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 2);
    }
    // views
    private final ConstraintLayout root;
    // variables
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the third argument equals the number of included bindings, as in the other bindings
        // in this package: none in the plain ones and two in WorkoutPlanBinding.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
                );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Linking the child makes its rebind requests go through this binding instead of being
        // scheduled on their own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is also invalidated, so a full rebind of the container redraws the toolbar
        // too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        // The child runs its bindings here only if it has pending work, which keeps it in step
        // with this binding's pass.
        executeBindingsOn(toolbar);
    }
}
