/*
 * Builds the view binding for a layout whose root FrameLayout holds one included
 * "view_calendar_day_legend" layout. The binding has no variables of its own. The public
 * constructor maps the root into a two-slot array, and the private constructor takes the root
 * frame from slot 0 and the included binding from slot 1. The included binding goes to the
 * superclass and is then registered as a child. Rebinding, pending checks and invalidation only
 * manage a local dirty flag and forward to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public class CalendarLegendBinding extends ContentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in total: the included layout fills slot 1 and is attached under the root view
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"view_calendar_day_legend"}, new int[] {1}, new int[] {LayoutIds.view_calendar_day_legend});
        sViewsWithIds = null;
    }
    private final FrameLayout rootFrame;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first rebind
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CalendarLegendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to match, so every id is reported as set and nothing is stored.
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
        // Flushes the included binding in the same pass, so its views update together with this
        // one.
        ViewDataBinding.executeBindingsOn(content);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here; any nonzero value keeps hasPendingBindings true
                // until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    private CalendarLegendBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (ContentLayoutInnerBinding) bindings[1]
        );
        // Links the included binding to this one as its container.
        setContainedBinding(content);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root frame, before setRootTag attaches
        // this binding to the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

}
