/*
 * Builds the binding for a form layout. Its root ConstraintLayout holds an included
 * "layout_toolbar" binding and eleven views found by id: TextViews, three Space views, a
 * LinearLayout, a TextInputLayout with its TextInputEditText, and a MaterialButton. The layout has
 * no variables. executeBindings only clears the local flag and flushes the toolbar binding.
 * hasPendingBindings and invalidateAll also consult or invalidate the toolbar, so the two stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class TextInputFormBinding extends FormBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots; the toolbar include fills slot 1 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 2);
        sViewsWithIds.put(ViewIds.headerText, 3);
        sViewsWithIds.put(ViewIds.topSpace, 4);
        sViewsWithIds.put(ViewIds.formTitleText, 5);
        sViewsWithIds.put(ViewIds.inputLayout, 6);
        sViewsWithIds.put(ViewIds.inputEditText, 7);
        sViewsWithIds.put(ViewIds.inputHintText, 8);
        sViewsWithIds.put(ViewIds.middleSpace, 9);
        sViewsWithIds.put(ViewIds.bottomText, 10);
        sViewsWithIds.put(ViewIds.bottomSpace, 11);
        sViewsWithIds.put(ViewIds.submitButton, 12);
    }
    /**
     * -1 keeps a rebind reported as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TextInputFormBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root, the toolbar and eleven views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is reported as set without being stored.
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
        // Flushes the toolbar's own pending work in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole form.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next pass also rebinds it fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    private TextInputFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, the TextView at slot 10
        // comes first, the root at slot 0 sixth, and the toolbar binding last. Each cast must
        // match the view at its slot.
        super(bindingComponent, root, 1, (TextView) bindings[10], (Space) bindings[11], (Space) bindings[9], (Space) bindings[4], (MaterialButton) bindings[12], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[8], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[3]
        , (ToolbarBinding) bindings[1]);
        // Clears the binding tag on the root. The other views were found by id.
        this.root.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

}
