/*
 * Builds the action_buttons binding by finding every view once and handing each one to the base
 * class, then tracks whether a rebind is pending. The public constructor gathers views into an
 * array indexed by slot, and the private one casts each slot to its field. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActionButtonsBindingImpl extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. For example, actionLeftButton maps to 5,
        // and the private constructor passes bindings[5] as leftButton. Slot 0 is the root, which
        // mapBindings finds by its tag because it has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.generated.ViewIds.actionDetailText, 1);
        sViewsWithIds.put(app.generated.ViewIds.actionIcon, 2);
        sViewsWithIds.put(app.generated.ViewIds.actionSubtitleText, 3);
        sViewsWithIds.put(app.generated.ViewIds.actionTitleText, 4);
        sViewsWithIds.put(app.generated.ViewIds.actionLeftButton, 5);
        sViewsWithIds.put(app.generated.ViewIds.actionRightButton, 6);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6, match the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java applies field initializers right after the super call, so the all-ones start value
        // of mDirtyFlags is already set when this line replaces it with 0x1 and schedules a
        // rebind.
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
            // Stays true from construction until the first executeBindings, and again after every
            // invalidateAll.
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
