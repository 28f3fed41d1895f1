/*
 * Binds the next-exercise card. The public constructor maps thirteen id'd views into slots 1–13
 * and hands them to the parent binding. setExercise stores the entity and marks bit 1.
 * invalidateAll marks bit 2. Each of them asks for a rebind, and executeBindings later copies the
 * title into titleText.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ExerciseDetailsBinding2;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;

/**
 * The binding of view_next_exercise, the card that presents the exercise coming next in the
 * player. The exercise variable fills the card's title.
 */
public class ViewNextExerciseBinding extends ExerciseDetailsBinding2 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, 1 to 13. Slot 0 is the
     * root, which is why 14 is passed as the count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.detailsGroup, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.valueText, 6);
        sViewsWithIds.put(R.id.unitText, 7);
        sViewsWithIds.put(R.id.noteText, 8);
        sViewsWithIds.put(R.id.dividerFirst, 9);
        sViewsWithIds.put(R.id.dividerSecond, 10);
        sViewsWithIds.put(R.id.tvDuration, 11);
        sViewsWithIds.put(R.id.tvEquipment, 12);
        sViewsWithIds.put(R.id.groupEquipment, 13);
    }

    /**
     * Bit 1 is the exercise, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ViewNextExerciseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ViewNextExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that id, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[1], (Group) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (View) bindings[9], (View) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (Group) bindings[13]);
        setRootTag(root);
        // Sets bit 2, so the first pass writes the title even if setExercise is never called.
        invalidateAll();
    }

    @Override
    public void setExercise(@Nullable ExerciseDetailsEntity exercise) {
        this.exercise = exercise;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a pending full invalidation (bit 2) is
            // kept.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, but bit 2 alone already makes the next pass write every
            // bound view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The exercise has no id among BindingIds; it is set through setExercise only.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a layout-level variable setter can't reach this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reads and clears the flags under the same lock the setters use, so a setExercise
            // arriving during the pass sets its bit afresh and causes another pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseDetailsEntity exercise = this.exercise;
        // 3 covers both bits. After setExercise the flags are 1, and 1 & 3 = 1, so the title is
        // written. After invalidateAll they are 2, and 2 & 3 = 2, so it is written too.
        if ((dirty & 3L) != 0) {
            // A null exercise writes null text and so clears the title.
            TextViewBindingAdapter.setText(this.titleText, exercise != null ? exercise.getTitle() : null);
        }
    }
}
