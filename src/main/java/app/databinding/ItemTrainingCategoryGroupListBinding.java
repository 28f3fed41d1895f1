/*
 * Wraps an inflated item_training_category_group_list view, finding its item list and empty-text
 * view by id and handing them to ListBinding. It binds nothing itself. invalidateAll sets the
 * dirty flag and requests a rebind, executeBindings only clears it, and the flag serves only
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_training_category_group_list layout by view id.
 */
public class ItemTrainingCategoryGroupListBinding extends ListBinding {

    public ItemTrainingCategoryGroupListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count is 0, so no observable objects are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0,
                (RecyclerView) root.findViewById(R.id.itemList),
                (MaterialTextView) root.findViewById(R.id.emptyText));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemTrainingCategoryGroupListBinding bind(@NonNull View view) {
        return new ItemTrainingCategoryGroupListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * -1 marks a rebind as pending even before the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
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
        // Every variable id is refused with false.
        return false;
    }
}
