/*
 * Binds the activity_debug layout. It finds the container at construction, tracks pending work in
 * dirtyFlags, and has no variables or observed fields, so a rebind only clears the flag.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the activity_debug layout: the container the debug menu's fragments go into. No
 * variables.
 */
public class ActivityDebugBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * setRootTag lets data binding find this binding again from its root view.
     */
    public ActivityDebugBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, becomes 1 when the constructor calls invalidateAll, and becomes 0 after
     * executeBindings. Every access is synchronized on this binding.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so running the bindings only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which then clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }
}
