/*
 * Builds the program tile binding from a view tree in one pass. mapBindings walks the root once
 * and fills an 11-slot array, with slot 0 holding the root and slots 1 to 10 holding the views
 * whose ids appear in sViewsWithIds. The private constructor casts each slot to the type
 * CardListBinding expects. There are no variables or expressions, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.maxxnation.workout_for_men.R;

import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

/**
 * The program tile (item_training_program_large_normal): no bound expressions, the holder fills the
 * views through the parent type.
 */
public class ItemTrainingProgramLargeNormalBinding extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
     * cast in the private constructor: for example, R.id.valueText goes to slot 8, which is cast
     * to TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.valueText, 8);
        sViewsWithIds.put(R.id.unitText, 9);
        sViewsWithIds.put(R.id.footerText, 10);
    }
    /**
     * -1 means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemTrainingProgramLargeNormalBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is one more than the highest slot, 10, so the array holds the root plus
        // every mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemTrainingProgramLargeNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is cast to ConstraintLayout, so the layout's root must be
        // one. A slot whose id is not found stays null.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[1],
                (CustomCropCenteredImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (RecyclerView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (MaterialTextView) bindings[10]);
        // Clears any tag on the root before setRootTag stores this binding there.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
