package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the layout_error layout; the views are those of
 * app.databinding.ErrorBinding.
 */
public class ImageActionBinding extends app.databinding.ErrorBinding {

    public ImageActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
