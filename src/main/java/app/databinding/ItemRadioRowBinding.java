package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the view_radio_row layout; the views are those of
 * app.databinding.ViewRadioRowBinding.
 */
public class ItemRadioRowBinding extends app.databinding.ViewRadioRowBinding {

    public ItemRadioRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
