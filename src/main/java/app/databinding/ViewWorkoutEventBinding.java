/*
 * Binds view_workout_event, whose content layout includes view_workout_stats as a nested binding.
 * mapBindings fills a four-slot array: the root, the button and content from sViewsWithIds, and
 * the included stats binding at slot 3 from sIncludes. The nested binding is registered with
 * setContainedBinding, and every pass cascades to it. invalidateAll invalidates it too,
 * hasPendingBindings checks it once this binding is clean, and executeBindings runs its pending
 * bindings through executeBindingsOn.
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
 * Binding of layout view_workout_event (no variables): the views with ids, looked up once.
 */
public class ViewWorkoutEventBinding extends FooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The statistics layout is included in the content (slot 2) and bound at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The layout id in the last array tells mapBindings which layout's binding to create for
        // the include.
        sIncludes.setIncludes(2, new String[] {"view_workout_stats"}, new int[] {3},
                new int[] {app.generated.LayoutIds.view_workout_stats});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.completedButton, 1);
        sViewsWithIds.put(R.id.completedContent, 2);
    }

    private long mDirtyFlags = -1L;

    public ViewWorkoutEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewWorkoutEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding.FooterView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        // Registering the included binding makes this one its container, so rebind requests from
        // the footer are routed through this binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the footer before requestRebind means the one pass scheduled here also
        // refreshes the included layout.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        synchronized (this) {
            return footer.hasPendingBindings();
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
        // The footer's bindings run only as part of this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(footer);
    }
}
