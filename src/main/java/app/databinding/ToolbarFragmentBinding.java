/*
 * Concrete binding for the compliments screen. It hands its superclass the fragment container, the
 * frame container and the included toolbar's binding, all found on the root by id. bind calls the
 * constructor with the default component, and the constructor tags the root and requests one
 * rebind. No variables exist, so the dirty flag only tracks that pending empty pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the activity_compliments layout by view id; it binds no variables.
 */
public class ToolbarFragmentBinding extends app.databinding.ContainerBinding {

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public ToolbarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The toolbar binding comes from DataBindingUtil.bind on the toolbarLayout view and must
        // be a ToolbarBinding, or the cast throws.
        super(bindingComponent, root, 0,
                (androidx.fragment.app.FragmentContainerView) root.findViewById(R.id.fragment_container),
                (android.widget.FrameLayout) root.findViewById(R.id.frameContainer),
                (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout)));
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ToolbarFragmentBinding bind(@NonNull View view) {
        return new ToolbarFragmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag ends the pending state.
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
        // No variables are declared, so every id is refused.
        return false;
    }
}
