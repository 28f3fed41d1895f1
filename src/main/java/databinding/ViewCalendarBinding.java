/*
 * Takes the layout's root views as an array. mapBindings walks them and fills an 11-slot array
 * using the id table, and slots 1 to 10 go to the CalendarBinding constructor, which holds the
 * view fields. Slot 0 is not in the table, and its view's tag is cleared before the binding tags
 * the roots. With no variables, the remaining methods only track whether a rebind was requested.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout calendar (no variables): the views with ids, looked up once.
 */
public class ViewCalendarBinding extends app.databinding.CalendarBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 10 must match the casts
        // in the private constructor; if a number changes on one side only, a view is cast to the
        // wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.monthTitle, 2);
        sViewsWithIds.put(R.id.previousButton, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
        sViewsWithIds.put(R.id.footerCard, 5);
        sViewsWithIds.put(R.id.pbCalendarLoading, 6);
        sViewsWithIds.put(R.id.daysOfWeekRow, 7);
        sViewsWithIds.put(R.id.profileCalendar, 8);
        sViewsWithIds.put(R.id.emptyText, 9);
        sViewsWithIds.put(R.id.calendarFooter, 10);
    }

    private long mDirtyFlags = -1L;

    public ViewCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 11 is the array size: slot 0 plus the ten ids in the table. Adding an id to the table
        // needs a size of 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewCalendarBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] becomes the binding's root view, though mapBindings scanned every view in
        // the array.
        super(bindingComponent, root[0], 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kizitonwose.calendarview.CalendarView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        // Gets the whole array, so each root view is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; any nonzero value reports a pending rebind.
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
