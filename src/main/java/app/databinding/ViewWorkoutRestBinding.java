/*
 * Maps the six rest-day views of view_workout_rest (icon, content layout, title, value, caption
 * and unit) into StatsItemBinding with one mapBindings walk. sViewsWithIds gives each id a slot
 * from 1 to 6, and slot 0 is the root. The private constructor casts the slots in that order to
 * the superclass's parameter types, so the table, the count of 7 and the casts must change
 * together. The dirty flag only records a pending rebind; no view is written during
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout view_workout_rest (no variables): the views with ids, looked up once.
 */
public class ViewWorkoutRestBinding extends StatsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restIcon, 1);
        sViewsWithIds.put(R.id.restContent, 2);
        sViewsWithIds.put(R.id.restTitle, 3);
        sViewsWithIds.put(R.id.restValue, 4);
        sViewsWithIds.put(R.id.restCaption, 5);
        sViewsWithIds.put(R.id.restUnit, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewWorkoutRestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is six ids in slots 1 to 6 plus the root at 0; a slot whose id is missing
        // from the inflated tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewWorkoutRestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks for a rebind; the pass that requestRebind schedules calls
     * executeBindings, which clears the bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
