package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the fragment_workout_review layout; the views are those of
 * app.databinding.FragmentWorkoutReviewBinding.
 */
public class FragmentWorkoutReviewBinding extends app.databinding.FragmentWorkoutReviewBinding {

    public FragmentWorkoutReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
