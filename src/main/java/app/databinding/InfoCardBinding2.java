/*
 * Builds a CardBinding for a card layout by finding its card, icon, title, subtitle and divider
 * views by id, and tracks a single dirty flag. There are no layout variables: setVariable rejects
 * every id, and executeBindings only clears the flag, so the views keep whatever they show after
 * inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_training_category_group layout (a group of programs shown as one card) by view
 * id.
 */
public class InfoCardBinding2 extends CardBinding {

    /**
     * Starts at -1, so it is already non-zero when the constructor calls invalidateAll. Any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public InfoCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id the layout lacks, and that null reaches CardBinding
        // unchecked.
        super(bindingComponent, root, 0,
                (CardView) root.findViewById(R.id.cardView),
                root.findViewById(R.id.iconImage),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.divider));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static InfoCardBinding2 bind(@NonNull View view) {
        return new InfoCardBinding2(DataBindingUtil.getDefaultComponent(), view);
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
        return false;
    }
}
