package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the activity_workout_plan layout; the views are those of
 * databinding.WorkoutPlanBinding.
 */
public class ActivityWorkoutPlanBinding extends databinding.WorkoutPlanBinding {

    public ActivityWorkoutPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
