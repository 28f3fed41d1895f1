package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the fragment_program_settings layout; the views are those of
 * pl.lanvovio.dietandtraining.databinding.FragmentProgramSettingsBinding.
 */
public class ExerciseDetailsBinding3 extends pl.lanvovio.dietandtraining.databinding.FragmentProgramSettingsBinding {

    public ExerciseDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
