package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the item_program_week layout; the views are those of
 * app.databinding.WeekItemBinding.
 */
public class ItemProgramWeekBinding extends app.databinding.WeekItemBinding {

    public ItemProgramWeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
