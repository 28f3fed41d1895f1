/*
 * Binds an exercise form to EditProfileBinding: three text inputs, seven text views, a button, a
 * frame layout, three linear layouts, a divider view and two constraint layouts. mapBindings
 * creates an 18-slot array from one root. Slot 0 is the root, and the id table assigns slots 1 to
 * 17. All eighteen slots, the root included, go to the parent constructor in the parent's field
 * order. No variables are read, so the dirty flag alone tracks whether a rebind is pending, and
 * executeBindings resets it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ExerciseFormBinding3 extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 17; slot 1 is the inner constraint layout and 5, 8 and 10 are the three inputs.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.exerciseFormConstraintLayout, 1);
        sparseViews.put(ViewIds.exerciseFormFirstText, 2);
        sparseViews.put(ViewIds.exerciseFormFrameLayout, 3);
        sparseViews.put(ViewIds.exerciseFormFirstLinearLayout, 4);
        sparseViews.put(ViewIds.exerciseFormFirstInput, 5);
        sparseViews.put(ViewIds.exerciseFormSecondText, 6);
        sparseViews.put(ViewIds.exerciseFormSecondLinearLayout, 7);
        sparseViews.put(ViewIds.exerciseFormSecondInput, 8);
        sparseViews.put(ViewIds.exerciseFormThirdText, 9);
        sparseViews.put(ViewIds.exerciseFormThirdInput, 10);
        sparseViews.put(ViewIds.exerciseFormFourthText, 11);
        sparseViews.put(ViewIds.exerciseFormFifthText, 12);
        sparseViews.put(ViewIds.exerciseFormThirdLinearLayout, 13);
        sparseViews.put(ViewIds.exerciseFormSixthText, 14);
        sparseViews.put(ViewIds.exerciseFormSeventhText, 15);
        sparseViews.put(ViewIds.exerciseFormView, 16);
        sparseViews.put(ViewIds.exerciseFormButton, 17);
    }

    public ExerciseFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 18 equals the highest slot, 17, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, sparseViews));
    }
    private ExerciseFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike some sibling bindings, the root at slot 0 is passed to the parent here as well,
        // right after the button.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]
            , (MaterialButton) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[11]
            , (View) bindings[16]
            );
        // cl1 is the only view cleared of its tag before this binding is stored on the root.
        this.cl1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits dirty until the constructor calls invalidateAll, which sets it to 1.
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
        // Schedules executeBindings; until that runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stays true for every variable id, because no id is checked.
        boolean variableSet = true;
        return variableSet;
    }

}
