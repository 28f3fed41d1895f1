/*
 * Wraps an already-inflated item_program_basic view. The constructor looks up each child by id and
 * passes them to CardBinding2, and casts the root itself to ConstraintLayout, so the layout's root
 * must be one. No variables are bound, so the dirty flag only tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_program_basic layout by view id; it binds no variables.
 */
public class ItemProgramBasicBinding extends app.databinding.CardBinding2 {

    /**
     * Starts at -1 so hasPendingBindings reports true from the start; the constructor's
     * invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ItemProgramBasicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A findViewById with no match returns null, and casting null is allowed, so a layout
        // missing one of these ids gives a null field here rather than an error.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.cardview.widget.CardView) root.findViewById(R.id.card),
                (pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView) root.findViewById(R.id.photo),
                (android.widget.LinearLayout) root.findViewById(R.id.container),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.list),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.titleText),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.subtitleText),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.footerText),
                (android.view.View) root.findViewById(R.id.divider));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemProgramBasicBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return new ItemProgramBasicBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable is registered, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll, so an invalidation racing this call either lands
        // before the clear or sets the flag again after it.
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
        // No variable id is accepted; false tells the caller that the variable does not belong to
        // this layout.
        return false;
    }
}
