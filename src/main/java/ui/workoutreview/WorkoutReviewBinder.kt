/*
 * Wraps FragmentWorkoutReviewBinding.bind in a function object that the fragment's view-binding
 * delegate can call.
 */
package ui.workoutreview

import android.view.View
import app.databinding.FragmentWorkoutReviewBinding

internal object WorkoutReviewBinder : (View) -> FragmentWorkoutReviewBinding {
    override fun invoke(view: View): FragmentWorkoutReviewBinding {
        return FragmentWorkoutReviewBinding.bind(view)
    }
}
