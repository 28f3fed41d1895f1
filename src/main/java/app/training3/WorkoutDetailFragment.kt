/*
 * Shows one workout's details. It takes either a requested workout or an example training day from
 * its arguments and hands it to workoutPlanPresenter, which then drives the overridden display
 * callbacks. Two sets of start buttons are kept in step: the first scrolls with the content, and
 * the second is pinned to the bottom of constraintSecond once the first is scrolled half out of
 * view. Opening the exercise player and handling its result share one request code.
 */
package app.training3

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import app.dailyplan.calendar.RequestedWorkout
import training2.TrainingExerciseEquipment
import app.generated.DrawableRes
import app.generated.ResourceIds
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.WorkoutReviewActivity
import training.ExampleTrainingDay
import androidx.transition.Fade
import androidx.transition.TransitionManager

class WorkoutDetailFragment : BaseWorkoutFragment() {

    /**
     * Whether the second button set is pinned. It lets expand and collapse start a transition only
     * when the state actually flips, not on every scroll event.
     */
    private var isExpanded = false

    companion object Factory {
        const val BUTTON_SPACING = 8

        interface Callbacks : BaseWorkoutFragment.Companion.WorkoutListener

        /**
         * The argument key must match the first key that readDateArgument checks.
         */
        fun createForWorkout(workout: RequestedWorkout): WorkoutDetailFragment {
            val args = Bundle()
            args.putParcelable("extra_workout", workout)
            val fragment = WorkoutDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * This key is read only when no requested workout is found under the other key.
         */
        fun createForExampleWorkout(workout: ExampleTrainingDay): WorkoutDetailFragment {
            val args = Bundle()
            args.putParcelable("extra_example_training_day", workout)
            val fragment = WorkoutDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view so the first crossing of the threshold runs the expand
        // transition.
        isExpanded = false
        attachScrollListener()
    }

    /**
     * Both button sets get the same treatment so the pinned copy matches the scrolled one.
     * NOT_READY shows the stroke and starts a progress animation, and every other state hides the
     * stroke. Only READY and FINISHED get the start icon; the rest get null.
     */
    override fun applyBottomButtonState(state: WorkoutState, leftProgress: Float) {
        super.applyBottomButtonState(state, leftProgress)

        if (state == WorkoutState.NOT_READY) {
            setupButtons(containerBinding.buttonsFirst)
            setupButtons(containerBinding.buttonsSecond)
        } else {
            containerBinding.buttonsFirst.hideButtonStroke()
            containerBinding.buttonsSecond.hideButtonStroke()
        }

        var iconRes: Int? = null
        if (state == WorkoutState.READY || state == WorkoutState.FINISHED) {
            iconRes = DrawableRes.ic_start_workout
        }
        containerBinding.buttonsFirst.setStartButtonIcon(iconRes)
        containerBinding.buttonsSecond.setStartButtonIcon(iconRes)
    }

    private fun setupButtons(buttons: WorkoutButtons) {
        buttons.showButtonStroke()
        buttons.startStrokeAnimation(createProgressAnimation())
    }

    /**
     * Entries with id -1 are dropped first, and if none remain the no-equipment text is shown.
     */
    override fun submitExercises(equipments: List<TrainingExerciseEquipment>) {
        val equipmentExercises = equipments.filter { it.getId() != -1 }
        val hasEquipmentExercises = equipmentExercises.isNotEmpty()
        val textToDisplay = if (hasEquipmentExercises) buildEquipmentNames(equipmentExercises) else getString(ResourceIds.no_equipment_needed)
        containerBinding.textThree.setText(textToDisplay)
    }

    /**
     * For names "Mat", "" and "Bands", the loop builds "Mat, Bands, " and dropping two characters
     * gives "Mat, Bands". When every name is blank, the result is an empty string.
     */
    private fun buildEquipmentNames(exercises: List<TrainingExerciseEquipment>): String {
        val equipmentExercises = exercises.filter { !it.name.isBlank() }
        var equipments = ""
        for (exercise in equipmentExercises) {
            equipments += exercise.name + ", "
        }
        // Drop the trailing ", "
        return if (equipments.length > 2) equipments.dropLast(2) else equipments
    }

    override fun refreshFinished() {
        val tag = containerBinding.textEight.getTag()
        // The leading "s" is a placeholder character that the span over index 0 to 1 replaces with
        // the done icon.
        val dateText = "s " + tag?.toString()
        val icon = ImageSpan(requireContext(), DrawableRes.ic_workout_done, ImageSpan.ALIGN_BASELINE)
        val spannable = SpannableString(dateText)
        spannable.setSpan(icon, 0, 1, 0)
        containerBinding.textEight.setText(spannable)
    }

    override fun showStartPrompt() {
        containerBinding.textEight.setText(containerBinding.textEight.getTag().toString())
    }

    /**
     * The requested-workout key wins over the example-day key, and the base behaviour runs only
     * when neither key yields a value. The safe casts treat a value of the wrong type as absent.
     */
    override fun readDateArgument() {
        var processed = false
        val requestedWorkout = requireArguments().getParcelable<Parcelable>("extra_workout") as? RequestedWorkout
        if (requestedWorkout != null) {
            workoutPlanPresenter.startWorkout(requestedWorkout)
            processed = true
        }
        if (!processed) {
            val workout = requireArguments().getParcelable<Parcelable>("extra_example_training_day") as? ExampleTrainingDay
            if (workout != null) {
                workoutPlanPresenter.startExampleWorkout(workout)
                processed = true
            }
        }
        if (!processed) {
            super.readDateArgument()
        }
    }

    fun showRequestedWorkout(requestedWorkout: RequestedWorkout) {
        workoutPlanPresenter.startWorkout(requestedWorkout)
    }

    fun showExampleWorkout(workout: ExampleTrainingDay) {
        workoutPlanPresenter.startExampleWorkout(workout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This must equal the request code passed in openExercisePlayer.
        if (requestCode == 5745) {
            workoutPlanPresenter.onWorkoutResult()
        }
    }

    override fun openExercisePlayer(scheduleId: Int, workoutId: Int, date: String) {
        startActivityForResult(WorkoutReviewActivity.createIntent(requireContext(), scheduleId, workoutId, date), 5745)
    }

    /**
     * Example: with buttonsFirst at y 400 and height 120, the threshold is 460, so scrollY 461
     * expands the buttons and 460 collapses them.
     */
    private fun attachScrollListener() {
        // Bring in the bottom buttons once the top buttons are half scrolled away
        containerBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > containerBinding.buttonsFirst.y + containerBinding.buttonsFirst.height * 0.5f) {
                expandButtons()
            } else {
                collapseButtons()
            }
        })
    }

    private fun expandButtons() {
        if (isExpanded) {
            return
        }

        isExpanded = true
        val constraints = buildButtonsConstraints(true)
        val transition = buildTransition(true)
        TransitionManager.beginDelayedTransition(containerBinding.constraintSecond, transition)
        // The constraints are applied after beginDelayedTransition so the transition captures the
        // layout before and after the change.
        constraints.applyTo(containerBinding.constraintSecond)
    }

    private fun collapseButtons() {
        if (!isExpanded) {
            return
        }

        isExpanded = false
        val constraints = buildButtonsConstraints(false)
        val transition = buildTransition(false)
        TransitionManager.beginDelayedTransition(containerBinding.constraintSecond, transition)
        constraints.applyTo(containerBinding.constraintSecond)
    }

    /**
     * Starts from a clone of the live constraints, so only the vertical anchor of buttonsSecond
     * changes. Entering ties its bottom to the parent's bottom (id 0 is the parent). Leaving ties
     * its top to the parent's bottom, which places it just below the visible area. The opposite
     * side is cleared first.
     */
    private fun buildButtonsConstraints(enter: Boolean): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(containerBinding.constraintSecond)
        if (enter) {
            constraints.clear(containerBinding.buttonsSecond.id, ConstraintSet.TOP)
            constraints.connect(containerBinding.buttonsSecond.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        } else {
            constraints.clear(containerBinding.buttonsSecond.id, ConstraintSet.BOTTOM)
            constraints.connect(containerBinding.buttonsSecond.id, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM)
        }
        return constraints
    }

    /**
     * Entering fades over 350 ms with deceleration and leaving over 225 ms with acceleration.
     * buttonsSecond itself is excluded from the fade.
     */
    private fun buildTransition(enter: Boolean): Fade {
        val transition = Fade()
        transition.setInterpolator(if (enter) DecelerateInterpolator() else AccelerateInterpolator())
        transition.setDuration(if (enter) 350L else 225L)
        transition.excludeTarget(containerBinding.buttonsSecond, true)
        return transition
    }
}
