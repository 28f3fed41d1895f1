package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the activity_workout_settings layout; the views are those of
 * pl.lanvovio.dietandtraining.databinding.ActivityWorkoutSettingsBinding.
 */
public class ActivityWorkoutSettingsBinding extends pl.lanvovio.dietandtraining.databinding.ActivityWorkoutSettingsBinding {

    public ActivityWorkoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
