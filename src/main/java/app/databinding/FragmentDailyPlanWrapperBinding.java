/*
 * Gives code typed access to the FrameLayout container of a layout that has no binding variables.
 * The public constructor has mapBindings fill a two-slot array from the view tree, and the private
 * one takes the container from that array and marks the binding dirty. Binding only moves a flag:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. Every read and write of the flag happens under the instance lock.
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
 * Binding of layout fragment_daily_plan_wrapper (no variables): the views with ids, looked up once.
 */
public class FragmentDailyPlanWrapperBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout dailyPlanContainer;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container goes in slot 1 because slot 0 holds the root, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.dailyPlanContainer, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialized.
     */
    private long mDirtyFlags = -1L;

    public FragmentDailyPlanWrapperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDailyPlanWrapperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dailyPlanContainer = (android.widget.FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag, which the layout carried for mapBindings, has just been cleared;
        // setRootTag now links the root to this binding instead.
        setRootTag(root);
        invalidateAll();
    }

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
