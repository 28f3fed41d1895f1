package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the item_day layout; the views are those of
 * app.databinding.ItemDayBinding.
 */
public class ButtonCardBinding2 extends app.databinding.ItemDayBinding {

    public ButtonCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
