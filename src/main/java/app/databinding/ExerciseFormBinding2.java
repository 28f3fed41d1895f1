/*
 * Holds references to a form's views, which have no data variables: a header ConstraintLayout, an
 * ImageView, two MaterialTextViews, five LinearLayout rows each paired with a TextView, an
 * EditText, a footer TextView and a MaterialButton, all inside a NestedScrollView root. The static
 * table gives each view id a slot from 1 to 17, mapBindings fills an 18-slot array with the root
 * at slot 0, and the private constructor passes the slots to the parent in its own parameter
 * order. Afterwards only one dirty flag is kept: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class ExerciseFormBinding2 extends ExerciseFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        // Each slot number must match the cast applied to that index in the private constructor; a
        // mismatch casts the wrong view and throws ClassCastException.
        sViewsWithIds.put(ViewIds.formHeader, 1);
        sViewsWithIds.put(ViewIds.formImage, 2);
        sViewsWithIds.put(ViewIds.formTitle, 3);
        sViewsWithIds.put(ViewIds.formSubtitle, 4);
        sViewsWithIds.put(ViewIds.firstFormRow, 5);
        sViewsWithIds.put(ViewIds.firstFormRowText, 6);
        sViewsWithIds.put(ViewIds.secondFormRow, 7);
        sViewsWithIds.put(ViewIds.secondFormRowText, 8);
        sViewsWithIds.put(ViewIds.thirdFormRow, 9);
        sViewsWithIds.put(ViewIds.thirdFormRowText, 10);
        sViewsWithIds.put(ViewIds.fourthFormRow, 11);
        sViewsWithIds.put(ViewIds.fourthFormRowText, 12);
        sViewsWithIds.put(ViewIds.fifthFormRow, 13);
        sViewsWithIds.put(ViewIds.fifthFormRowText, 14);
        sViewsWithIds.put(ViewIds.formInput, 15);
        sViewsWithIds.put(ViewIds.formFooterText, 16);
        sViewsWithIds.put(ViewIds.formButton, 17);
    }

    public ExerciseFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 slots hold the root plus the 17 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ExerciseFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order; for example, slot 17 (the button)
        // comes first and the root in slot 0 is tenth.
        super(bindingComponent, root, 0, (MaterialButton) bindings[17], (ConstraintLayout) bindings[1], (EditText) bindings[15], (ImageView) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[11], (LinearLayout) bindings[7], (LinearLayout) bindings[13], (NestedScrollView) bindings[0], (TextView) bindings[16], (MaterialTextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[8], (MaterialTextView) bindings[3], (TextView) bindings[14]);
        // Only the root carries a binding tag to clear; the other views are located by id.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so the pass only clears the flag.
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
        requestRebind();
    }
}
