/*
 * Shows one workout, either a RequestedWorkout or an ExampleTrainingDay, placed in the arguments
 * by newInstance or newExampleInstance. selectDateFromArguments passes whichever is present to the
 * presenter, or falls back to the base date selection. When the presenter asks to display a
 * workout, the fragment updates the existing WorkoutDetailFragment child or puts a new one into
 * workoutContainer. The toolbar's calendar item asks the presenter to load workouts for the
 * selected date.
 */
package plan

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import training.ExampleTrainingDay
import app.dailyplan.calendar.RequestedWorkout
import app.training3.WorkoutDetailFragment
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

class WorkoutFragment : BaseWorkoutPlanFragment() {

    override fun showExampleWorkout(workout: ExampleTrainingDay) {
        // The toolbar menu is cleared only for example workouts, which removes the calendar item
        // from them.
        planBinding.toolbarBinding.toolbar.menu?.clear()
        // An existing WorkoutDetailFragment is updated in place. Otherwise a new one is put in
        // R.id.workoutContainer (where refreshPlan looks for it), so only one detail view exists.
        val fragment = childFragmentManager.fragments.filterIsInstance<WorkoutDetailFragment>().firstOrNull()
        if (fragment != null) {
            fragment.showExampleWorkout(workout)
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.workoutContainer,
                WorkoutDetailFragment.createForExampleWorkout(workout)
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Same reuse logic as showExampleWorkout, but the toolbar menu is kept.
     */
    override fun showWorkout(workout: RequestedWorkout) {
        val fragment = childFragmentManager.fragments.filterIsInstance<WorkoutDetailFragment>().firstOrNull()
        if (fragment != null) {
            fragment.showRequestedWorkout(workout)
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.workoutContainer,
                WorkoutDetailFragment.createForWorkout(workout)
            ).commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * The "extra_workout" key must match the key read in selectDateFromArguments.
         */
        fun newInstance(workout: RequestedWorkout): WorkoutFragment {
            return WorkoutFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable(
                        "extra_workout",
                        workout
                    )
                })
            }
        }

        /**
         * The "extra_example_training_day" key must match the key read in selectDateFromArguments.
         */
        fun newExampleInstance(workout: ExampleTrainingDay): WorkoutFragment {
            return WorkoutFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable(
                        "extra_example_training_day",
                        workout
                    )
                })
            }
        }
    }

    override fun initViews() {
        with(planBinding.toolbarBinding) {
            titleText.setText(R.string.workout_title)

            with(toolbar) {
                inflateMenu(R.menu.workout_plan)
                // overflowIcon may be null, in which case no tint is applied; SRC_ATOP recolours
                // the icon's opaque pixels with the toolbar icon colour.
                overflowIcon?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.toolbar_icon
                        ),
                        BlendModeCompat.SRC_ATOP
                    )

                navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                setNavigationOnClickListener(::onNavigationClick)
                setOnMenuItemClickListener(::onMenuItemSelected)
            }
        }
    }

    /**
     * A RequestedWorkout takes precedence over an example day, and only when neither is present
     * does the base selection run. requireArguments throws if the fragment was created without
     * arguments.
     */
    override fun selectDateFromArguments() {
        val extraWorkoutParcelable: Parcelable? = requireArguments().getParcelable("extra_workout")
        if (extraWorkoutParcelable is RequestedWorkout) {
            workoutPlanPresenter.setWorkout(extraWorkoutParcelable)
            return
        }

        val extrasExampleTrainingDayParcelable = requireArguments().getParcelable<Parcelable>("extra_example_training_day")
        if (extrasExampleTrainingDayParcelable is ExampleTrainingDay) {
            workoutPlanPresenter.setExampleWorkoutDay(extrasExampleTrainingDayParcelable)
            return
        }

        super.selectDateFromArguments()
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Only the calendar item is handled here; other ids go to the fragment's standard options
        // handling.
        return if (item.itemId == R.id.calendar) {
            workoutPlanPresenter.loadWorkoutsForSelectedDate()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
