package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the fragment_workout_settings layout; the views are those of
 * pl.lanvovio.dietandtraining.databinding.FragmentWorkoutSettingsBinding.
 */
public class FragmentWorkoutSettingsBinding extends pl.lanvovio.dietandtraining.databinding.FragmentWorkoutSettingsBinding {

    public FragmentWorkoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
