/*
 * Binds the fragment_plan_calendar layout: the calendar view and an included network-error layout
 * are mapped once and handed to CalendarBaseBinding. Dirty state is this binding's own flag plus
 * that of dayItem, an inherited nested binding. invalidateAll marks both, hasPendingBindings
 * reports either one, and executeBindings clears the flag before running dayItem's bindings. No
 * variables are accepted.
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
 * Binding of layout fragment_plan_calendar (no variables): the views with ids, looked up once.
 */
public class FragmentPlanCalendarBinding extends CalendarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The network error layout is included at slot 2; its binding comes from the mapper.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_network_error"}, new int[] {2},
                new int[] {app.generated.LayoutIds.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Maps the calendar view to slot 1 of the array that mapBindings fills. Slot 0 is the root
        // and slot 2 receives the include.
        sViewsWithIds.put(R.id.calendar, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentPlanCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match indexes 0 to 2, which the casts in the private constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPlanCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.CalendarView) bindings[1]
            , (databinding.LayoutNetworkErrorBinding) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // Registers dayItem as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.dayItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating dayItem as well makes the executeBindingsOn(dayItem) call in
        // executeBindings rerun its bindings on the next pass.
        dayItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        synchronized (this) {
            // Reached only when this binding's own flag is clear, so the answer then depends on
            // dayItem alone.
            return dayItem.hasPendingBindings();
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
        executeBindingsOn(dayItem);
    }
}
