/*
 * Binds an exercise-detail layout to DetailSummaryBinding: a card, a button, a progress bar, a
 * frame layout, three linear layouts, eleven text views and an inner constraint layout.
 * mapBindings fills a 20-slot array where slot 0 is the root constraint layout and slots 1 to 19
 * come from the id table. The private constructor passes slots 1 to 19 to the parent in the
 * parent's field order and keeps slot 0 in its own rootLayout field. Binding work is limited to
 * the dirty flag. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ExerciseDetailBinding extends DetailSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to one slot from 1 to 19; a new view needs a fresh slot and a larger count in
     * the constructor.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.exerciseDetailFirstText, 1);
        sparseViews.put(ViewIds.exerciseDetailSecondText, 2);
        sparseViews.put(ViewIds.exerciseDetailCard, 3);
        sparseViews.put(ViewIds.exerciseDetailConstraintLayout, 4);
        sparseViews.put(ViewIds.exerciseDetailFirstLinearLayout, 5);
        sparseViews.put(ViewIds.exerciseDetailThirdText, 6);
        sparseViews.put(ViewIds.exerciseDetailSecondLinearLayout, 7);
        sparseViews.put(ViewIds.exerciseDetailFourthText, 8);
        sparseViews.put(ViewIds.exerciseDetailFifthText, 9);
        sparseViews.put(ViewIds.exerciseDetailSixthText, 10);
        sparseViews.put(ViewIds.exerciseDetailSeventhText, 11);
        sparseViews.put(ViewIds.exerciseDetailEighthText, 12);
        sparseViews.put(ViewIds.exerciseDetailThirdLinearLayout, 13);
        sparseViews.put(ViewIds.exerciseDetailNinthText, 14);
        sparseViews.put(ViewIds.exerciseDetailTenthText, 15);
        sparseViews.put(ViewIds.exerciseDetailEleventhText, 16);
        sparseViews.put(ViewIds.exerciseDetailProgressBar, 17);
        sparseViews.put(ViewIds.exerciseDetailButton, 18);
        sparseViews.put(ViewIds.exerciseDetailFrameLayout, 19);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ExerciseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count: the root at 0 plus the 19 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sparseViews));
    }
    private ExerciseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each slot's view class, or the constructor throws a
        // ClassCastException; for example slot 17 is the progress bar and slot 19 the frame
        // layout.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[18]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (MaterialCardView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[17]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[9]
            , (FrameLayout) bindings[19]
            );
        // Slot 0 is not handed to the parent, so this class keeps the root in its own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can then store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts fully dirty; invalidateAll lowers it to the single bit 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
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
        // Every variable is reported as set; none is stored.
        return true;
    }

}
