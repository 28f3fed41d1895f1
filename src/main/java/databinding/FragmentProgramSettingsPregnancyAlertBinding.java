package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the program_settings_pregnancy layout; the views are those of
 * app.databinding.ProgramSettingsPregnancyBinding.
 */
public class FragmentProgramSettingsPregnancyAlertBinding extends app.databinding.ProgramSettingsPregnancyBinding {

    public FragmentProgramSettingsPregnancyAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
