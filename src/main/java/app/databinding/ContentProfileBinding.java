/*
 * Binds a layout that has no id'd views and no variables, so its only state is the dirty flag. The
 * constructor tags the root and invalidates, and the first executeBindings clears the flag without
 * touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the content_profile layout (the legacy profile content; no code inflates it): no views by id, no variables.
 */
public class ContentProfileBinding extends ViewDataBinding {

    public ContentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Initialised to -1 when super returns, then set to 1 by the constructor's invalidateAll. A
     * fresh binding therefore reports pending bindings until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
