package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the item_training_category_large_normal layout; the views are those of
 * app.databinding.ImageCategoryBinding.
 */
public class ItemTrainingCategoryLargeNormalBinding extends app.databinding.ImageCategoryBinding {

    public ItemTrainingCategoryLargeNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
