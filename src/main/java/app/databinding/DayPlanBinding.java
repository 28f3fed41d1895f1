/*
 * Binds a screen with a recycler view, two buttons, two images, six text views and layout
 * containers to the fields of RecyclerScreenBinding. The public constructor asks mapBindings for a
 * 14-slot array from the single root. The id table names slots 1 to 13, and slot 0 is the root
 * constraint layout. The private constructor passes the slots to the parent in the parent's field
 * order, so the order of the casts, not the slot numbers, decides which field gets which view.
 * Nothing is bound from variables; the dirty flag only records that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class DayPlanBinding extends RecyclerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 13; 0 is left for the root, which mapBindings always places first.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.dayPlanConstraintLayout, 1);
        sparseViews.put(ViewIds.dayPlanFirstImage, 2);
        sparseViews.put(ViewIds.dayPlanFirstText, 3);
        sparseViews.put(ViewIds.dayPlanSecondText, 4);
        sparseViews.put(ViewIds.dayPlanSecondImage, 5);
        sparseViews.put(ViewIds.dayPlanLinearLayout, 6);
        sparseViews.put(ViewIds.dayPlanThirdText, 7);
        sparseViews.put(ViewIds.dayPlanFourthText, 8);
        sparseViews.put(ViewIds.dayPlanFifthText, 9);
        sparseViews.put(ViewIds.dayPlanSixthText, 10);
        sparseViews.put(ViewIds.dayPlanRecyclerView, 11);
        sparseViews.put(ViewIds.dayPlanFirstButton, 12);
        sparseViews.put(ViewIds.dayPlanSecondButton, 13);
    }

    public DayPlanBinding(DataBindingComponent bindingComponent, View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sparseViews));
    }
    private DayPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, for example slot 13 goes first because
        // it fills the parent's first button field.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            );
        // qrcodeV is the only view whose tag is cleared here; the id-table views are found without
        // a tag.
        this.qrcodeV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only marks the binding clean.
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
        // Every variable id is reported as accepted, and none is kept.
        return true;
    }

}
