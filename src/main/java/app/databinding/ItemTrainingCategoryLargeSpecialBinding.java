package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the item_training_category_large_special layout; the views are those of
 * app.databinding.SpecialTileBinding.
 */
public class ItemTrainingCategoryLargeSpecialBinding extends app.databinding.SpecialTileBinding {

    public ItemTrainingCategoryLargeSpecialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
