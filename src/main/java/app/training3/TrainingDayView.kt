package app.training3

import app.training2.Workout
import ui.systembars.LoadingView

/**
 * The workout day screen as its presenter drives it: the workout shown, the state of its media
 * download, and the screens it opens.
 */
interface TrainingDayView : LoadingView {

    fun showTrainingDay(workout: Workout)

    fun setProgramName(programName: String?)

    fun showDownloadingProgress(progress: Float)

    fun showNotReady()

    fun showDownloading()

    fun showDownloadingNotCompleted()

    fun showReady()

    fun showPaused()

    fun showFinished()

    fun notifyComponentReady()

    fun hideContent()

    fun showPlaceholder()

    /** All the workout's media is there: the player opens. */
    fun openWorkout(workoutId: Int, date: String?)

    fun openTrainingDayDetails(workoutId: Int?, date: String?)

    fun openExercisePlayer(scheduleId: Int, workoutId: Int, date: String)
}
