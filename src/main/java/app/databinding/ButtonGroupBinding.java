/*
 * Wires a constraint-layout root holding a text view, a radio group and a button into the fields
 * of RadioFilterBinding, and applies no layout variables. The public constructor has mapBindings
 * walk the root and fill a four-slot array. Slot 0 is the root and slots 1 to 3 come from the id
 * table. The private constructor casts those slots into the parent's fields. A rebind here only
 * clears the dirty flag, so it never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ButtonGroupBinding extends RadioFilterBinding {

    /**
     * With no included layouts, mapBindings resolves only the root and the ids in the table below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; the count of 4 passed to mapBindings is
     * one more than the highest slot, 3.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.buttonGroupText, 1);
        sparseViews.put(ViewIds.buttonGroupRadioGroup, 2);
        sparseViews.put(ViewIds.buttonGroupButton, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ButtonGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseViews));
    }
    private ButtonGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (RadioGroup) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 1.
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
        // Reports every variable id as set, although nothing is stored.
        return true;
    }

}
