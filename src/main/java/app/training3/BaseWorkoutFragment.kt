package app.training3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.databinding.WorkoutDetailBinding
import app.ext.hide
import app.ext.show
import app.generated.AppConfig
import app.generated.LayoutIds
import app.mvp.PresenterFragment
import app.training.adapter.ExerciseAdapter
import app.training.adapter.ExerciseDelegate
import app.training2.Exercise
import app.training2.Workout
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.player.container.BasePlayerActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons
import training2.TrainingExerciseEquipment
import ui.compliments.BaseComplimentsActivity
import viewbinding.fragmentViewBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One workout day: the workout's picture, name, duration, exercises and equipment, and the start
 * button whose label follows the state of the workout's media (download, start, continue,
 * repeat). Starting downloads what is missing and then opens the player.
 */
abstract class BaseWorkoutFragment : PresenterFragment<TrainingDayView>(LayoutIds.workout_detail),
    TrainingDayView, WorkoutButtons.Listener, ExerciseDelegate.ExerciseListener {

    @Inject
    lateinit var workoutPlanPresenter: WorkoutViewModel

    protected val containerBinding by fragmentViewBinding(WorkoutDetailBinding::bind)

    override var loadingDialog: MaterialDialog? = null

    override val titleRes: Int
        get() = R.string.workout_plan_title

    override val hostActivity: Activity
        get() = requireActivity()

    private var listener: Companion.WorkoutListener? = null

    private var state: WorkoutState = WorkoutState.UNKNOWN

    /** The equipment of the shown workout, named below the description. */
    protected abstract fun submitExercises(equipments: List<TrainingExerciseEquipment>)

    /** Marks the shown workout as done on the date line. */
    protected abstract fun refreshFinished()

    /** Shows the plain date line of a workout not done yet. */
    protected abstract fun showStartPrompt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.component(requireContext())?.inject(this)
        listener = parentFragment as? Companion.WorkoutListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerBinding.buttonsFirst.setListener(this)
        containerBinding.buttonsSecond.setListener(this)
        attachPresenter(workoutPlanPresenter)
        workoutPlanPresenter.attachInAppReview()
        readDateArgument()
    }

    /** The date of the day to show, from the arguments; none leaves the screen empty. */
    protected open fun readDateArgument() {
        arguments?.getString(ARG_DATE)?.let { onDateSelected(it) }
    }

    fun onDateSelected(date: String) {
        workoutPlanPresenter.selectDate(date)
        workoutPlanPresenter.resetState()
    }

    /** Reloads the day, so a workout played meanwhile shows as done. */
    fun restartWorkout() {
        workoutPlanPresenter.resetState()
    }

    override fun onMainButtonClick() {
        workoutPlanPresenter.prepareDownload()
    }

    override fun onResetButtonClick() {
        workoutPlanPresenter.onRefresh()
    }

    override fun showTrainingDay(workout: Workout) {
        containerBinding.contentLayout.show()
        containerBinding.textOne.text = workout.name
        containerBinding.textTwo.text = getString(R.string.workout_duration_minutes, workout.minutes)
        val equipment = workout.exerciseGroups.orEmpty()
            .flatMap { group -> group.exercises }
            .flatMap { exercise -> exercise.equipment }
            .distinctBy { it.getId() }
        submitExercises(equipment)
        // The exercises of one round under each group's row; an exercise's row opens its video preview.
        containerBinding.recyclerView.adapter =
            ExerciseAdapter(workout.exerciseGroups.orEmpty().flatMap { listOf(it) + it.allExercises }, this)
        // The date line keeps its text in the tag, so refreshFinished can put the done icon
        // before it.
        containerBinding.textEight.tag = workout.workoutDoneAt?.let { SimpleDateFormat(AppConfig.datePattern(), Locale.getDefault()).format(it) }
            ?: workout.programName
        if (workout.workoutDoneAt != null) refreshFinished() else showStartPrompt()
        // Only the requested workout's summary (no groups yet) asks the plan to load the day: the
        // plan reloads this screen, so asking again for the loaded day would reload it endlessly.
        if (workout.exerciseGroups == null) listener?.onWorkoutRequested()
    }

    /** The exercise's preview video, full screen under the watermark. */
    override fun onExerciseClick(workout: Exercise?) {
        startActivity(VideoPreviewActivity.newIntent(requireContext(), workout?.previewVideos?.firstOrNull(), true))
    }

    override fun setProgramName(programName: String?) {
        containerBinding.textFour.text = programName.orEmpty()
    }

    override fun showDownloadingProgress(progress: Float) {
        applyBottomButtonState(WorkoutState.DOWNLOADING, progress)
    }

    override fun showNotReady() = applyBottomButtonState(WorkoutState.NOT_READY, 0f)

    override fun showDownloading() = applyBottomButtonState(WorkoutState.DOWNLOADING, 0f)

    override fun showDownloadingNotCompleted() = applyBottomButtonState(WorkoutState.DOWNLOADING_NOT_COMPLETED, 0f)

    override fun showReady() = applyBottomButtonState(WorkoutState.READY, 100f)

    override fun showPaused() = applyBottomButtonState(WorkoutState.PAUSED, 100f)

    override fun showFinished() = applyBottomButtonState(WorkoutState.FINISHED, 100f)

    /**
     * Both button rows show the label of [state]; while downloading, leftProgress (0 to 100) fills
     * the start button.
     */
    protected open fun applyBottomButtonState(state: WorkoutState, leftProgress: Float) {
        this.state = state
        val label = when (state) {
            WorkoutState.NOT_READY, WorkoutState.UNKNOWN -> R.string.workout_download_action
            WorkoutState.DOWNLOADING, WorkoutState.DOWNLOADING_NOT_COMPLETED -> R.string.download_in_progress
            WorkoutState.READY -> R.string.workout_planned_action
            WorkoutState.PAUSED -> R.string.workout_continue_action
            WorkoutState.FINISHED -> R.string.workout_repeat_action
        }
        val enabled = state != WorkoutState.DOWNLOADING
        for (buttons in listOf(containerBinding.buttonsFirst, containerBinding.buttonsSecond)) {
            buttons.setMainButton(getString(label), enabled, leftProgress.toInt())
            if (state == WorkoutState.PAUSED) buttons.showResetButton() else buttons.hideResetButton()
        }
    }

    /** A slow blink for the stroke under a start button that needs a download first. */
    protected fun createProgressAnimation(): Animation = AlphaAnimation(1f, 0f).apply {
        duration = 800
        repeatMode = Animation.REVERSE
        repeatCount = 1
    }

    override fun notifyComponentReady() {
        listener?.onReady()
    }

    override fun hideContent() {
        containerBinding.contentLayout.hide()
    }

    override fun showPlaceholder() {
        containerBinding.textOne.text = ""
        containerBinding.textTwo.text = ""
    }

    override fun openWorkout(workoutId: Int, date: String?) {
        workoutPlanPresenter.onTrainingOpened()
        @Suppress("DEPRECATION")
        startActivityForResult(BasePlayerActivity.createIntent(requireContext(), workoutId, date), REQUEST_PLAYER)
    }

    /** The played workout: the day reloads and its review opens (refreshIfSelected). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PLAYER && resultCode == Activity.RESULT_OK) workoutPlanPresenter.refreshIfSelected()
    }

    /** After the review of a workout with ending media: the compliments (share) screen. */
    override fun openTrainingDayDetails(workoutId: Int?, date: String?) {
        startActivity(BaseComplimentsActivity.createIntent(requireContext(), workoutId, date))
    }

    companion object {
        const val ARG_DATE = "extra-date"
        const val REQUEST_PLAYER = 4573

        /** The workout of [date] (in the plan's date format). */
        fun newInstance(date: String): BaseWorkoutFragment = WorkoutDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_DATE, date) }
        }

        /** What the screen holding a workout day hears from it; the parent fragment may implement it. */
        interface WorkoutListener {
            /** The day is loaded and its controls work. */
            fun onReady()

            /** A workout is shown; the plan keeps its selected date in step. */
            fun onWorkoutRequested()
        }
    }
}
