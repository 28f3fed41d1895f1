/*
 * Concrete DayComponentsBinding that finds its views in one tree walk and binds no data. The
 * public constructor has ViewDataBinding.mapBindings fill a nine-slot array: slot 0 is the root
 * ScrollView and slots 1 to 8 hold the ids listed in viewIdMap. The slots are then passed to the
 * base constructor in its parameter order. The dirty flag only tracks the initial invalidation,
 * and executeBindings just clears it, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class DayComponentsBindingImpl extends DayComponentsBinding  {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the bindings array; for example ViewIds.day_activity_view
	 * goes to slot 6, which the private constructor casts to ActivityView.
	 */
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.day_root_layout, 1);
        viewIdMap.put(ViewIds.day_program_view, 2);
        viewIdMap.put(ViewIds.day_title_text, 3);
        viewIdMap.put(ViewIds.day_workout_view, 4);
        viewIdMap.put(ViewIds.day_hydration_view, 5);
        viewIdMap.put(ViewIds.day_activity_view, 6);
        viewIdMap.put(ViewIds.day_wellbeing_view, 7);
        viewIdMap.put(pl.lanvovio.dietandtraining.R.id.tvOffline, 8);
    }
	@NonNull private final android.widget.ScrollView mboundView0;

    public DayComponentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots is one more than the highest mapped slot, 8, with slot 0 left for the root
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

	private DayComponentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.ActivityView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.HydrationView) bindings[5]
            , (pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.ProgramView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WellbeingView) bindings[7]
            , (pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WorkoutView) bindings[4]
            );

		this.mboundView0 = (ScrollView) bindings[0];
		// Clears the root's binding tag once mapBindings has used it to place the root at slot 0.
		this.mboundView0.setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
		// Sets dirty bit 0x1 and requests a rebind, replacing the all-ones starting value of
		// mDirtyFlags before any pass runs.
		invalidateAll();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass does nothing but reset the flags.
            mDirtyFlags = 0;
        }
    }

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means the constructor's invalidation has not been executed yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean setVariable(int localFieldId, Object variable) {
    // Keeps nothing and returns true for every id.
    return true;
}

}
