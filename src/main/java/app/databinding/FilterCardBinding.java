package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the category_filtering layout; the views are those of
 * app.databinding.FilterItemBinding.
 */
public class FilterCardBinding extends app.databinding.FilterItemBinding {

    public FilterCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
