/*
 * Looks up the card's seven views by id and passes them to the CardItemBinding2 constructor, which
 * holds the view fields. This class adds only the pending-rebind flag. With no variables,
 * setVariable refuses every id, and executeBindings updates no view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_program_alternatives layout by view id; it binds no variables.
 */
public class ItemProgramAlternativesBinding extends app.databinding.CardItemBinding2 {

    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
     * to 0, each time under the instance lock.
     */
    private long dirtyFlags = -1L;

    public ItemProgramAlternativesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id the layout lacks, and casting null succeeds. So a
        // missing view becomes a null field instead of failing here.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.rootLayout),
                (androidx.cardview.widget.CardView) root.findViewById(R.id.card),
                (android.widget.ImageView) root.findViewById(R.id.iconImage),
                (android.widget.TextView) root.findViewById(R.id.badgeText),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.titleText),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.subtitleText),
                (android.view.View) root.findViewById(R.id.divider));
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right away, though there is nothing to
        // bind.
        invalidateAll();
    }

    @NonNull
    public static ItemProgramAlternativesBinding bind(@NonNull View view) {
        return new ItemProgramAlternativesBinding(DataBindingUtil.getDefaultComponent(), view);
    }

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
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }
}
