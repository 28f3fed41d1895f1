/*
 * Concrete binding for a workout-day item: a root LinearLayout, a card holding seven included
 * layouts, and a title, a FrameLayout and a ProgressBar found by id. The static tables describe a
 * 12-slot view array, which the public constructor fills with mapBindings. The private constructor
 * passes the card, views and included bindings to ItemCardBinding, links each include to this
 * binding and requests a first pass. After that, invalidation, pending checks and execution fan
 * out from here to all seven included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.generated.ViewIds;

import com.google.android.material.card.MaterialCardView;

public class WorkoutDayBinding extends ItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes are registered under slot 1, the card, and fill slots 2 to 8 in list order,
        // so bindings[2] holds the first named include and bindings[8] the last. The three
        // id-mapped views take slots 9 to 11, and slot 0 is the root, which gives the 12 slots.
        sIncludes.setIncludes(1, new String[] {"view_no_subscription", "view_workout_not_planned", "view_workout_not_planned_past", "view_workout_rest", "view_workout_event", "view_workout_planned", "view_schedule_training"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {LayoutIds.view_no_subscription, LayoutIds.view_workout_not_planned, LayoutIds.view_workout_not_planned_past, LayoutIds.view_workout_rest, LayoutIds.view_workout_event, LayoutIds.view_workout_planned, LayoutIds.view_schedule_training});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.workout_day_title, 9);
        sViewsWithIds.put(ViewIds.workout_day_container, 10);
        sViewsWithIds.put(ViewIds.workout_day_progress, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime flags
    private long mDirtyFlags = -1L;

    public WorkoutDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WorkoutDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count passed up. The casts pick slots by number, and their order
        // follows ItemCardBinding's constructor rather than slot order.
        super(bindingComponent, root, 7
            , (MaterialCardView) bindings[1]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[9]
            , (FooterBinding) bindings[6]
            , (FrameLayout) bindings[10]
            , (ButtonBarBinding2) bindings[2]
            , (ButtonContainerBinding) bindings[3]
            , (BaseEmptyLinearBinding) bindings[4]
            , (ButtonCardBinding) bindings[7]
            , (StatsItemBinding) bindings[5]
            , (ButtonTextGeneratedBinding) bindings[8]
            );
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding marks each include as contained by this binding, so their rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(vCompleted);
        setContainedBinding(vNoSubscription);
        setContainedBinding(vNotPlanned);
        setContainedBinding(vNotPlannedPast);
        setContainedBinding(vPlanned);
        setContainedBinding(vResting);
        setContainedBinding(vScheduleNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This checks its own flag first, then each included binding in turn, stopping at the
        // first one that reports pending work.
        if (vNoSubscription.hasPendingBindings()) {
            return true;
        }
        if (vNotPlanned.hasPendingBindings()) {
            return true;
        }
        if (vNotPlannedPast.hasPendingBindings()) {
            return true;
        }
        if (vResting.hasPendingBindings()) {
            return true;
        }
        if (vCompleted.hasPendingBindings()) {
            return true;
        }
        if (vPlanned.hasPendingBindings()) {
            return true;
        }
        if (vScheduleNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is bit 7 (1 << 7), the bit after bits 0 to 6 that belong to the seven local
                // fields. onFieldChange never sets those bits, so after construction the flag is
                // only ever 128 or 0.
                mDirtyFlags = 128;
        }
        vNoSubscription.invalidateAll();
        vNotPlanned.invalidateAll();
        vNotPlannedPast.invalidateAll();
        vResting.invalidateAll();
        vCompleted.invalidateAll();
        vPlanned.invalidateAll();
        vScheduleNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // accepts any variable; nothing is bound
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the includes run. executeBindingsOn makes each contained
            // child execute within this pass rather than on its own schedule.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vNoSubscription);
        executeBindingsOn(vNotPlanned);
        executeBindingsOn(vNotPlannedPast);
        executeBindingsOn(vResting);
        executeBindingsOn(vCompleted);
        executeBindingsOn(vPlanned);
        executeBindingsOn(vScheduleNew);
    }

}
