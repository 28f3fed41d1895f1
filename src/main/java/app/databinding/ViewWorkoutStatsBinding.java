/*
 * Binds view_workout_stats, the statistics layout that view_workout_event includes. As a
 * FooterView, it is the type the including binding casts its nested slot to. mapBindings fills
 * nine slots, the root at 0 and the eight views from sViewsWithIds at 1 to 8. The private
 * constructor casts them to TextView or ImageView in the order the FooterView constructor takes
 * them. When included, the containing binding calls its invalidateAll and executeBindings, which
 * only set and clear the dirty flag.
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
 * Binding of layout view_workout_stats (no variables): the views with ids, looked up once.
 */
public class ViewWorkoutStatsBinding extends FooterView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statsTitle, 1);
        sViewsWithIds.put(R.id.statsSubtitle, 2);
        sViewsWithIds.put(R.id.statsIcon, 3);
        sViewsWithIds.put(R.id.statsValue, 4);
        sViewsWithIds.put(R.id.statsUnit, 5);
        sViewsWithIds.put(R.id.statsDuration, 6);
        sViewsWithIds.put(R.id.statsCount, 7);
        sViewsWithIds.put(R.id.statsDetail, 8);
    }

    private long mDirtyFlags = -1L;

    public ViewWorkoutStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is one slot per id in the table plus the root; reordering the table
        // without the casts below would hand views to the wrong parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewWorkoutStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // When this binding is contained, requestRebind forwards to the containing binding rather
        // than scheduling its own frame.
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
