/*
 * Loads a finished workout from the store and shows its completed count, energy, duration, title,
 * program name, a random ending audio clip and the first ending photo on the view, then logs
 * analytics events. loadWorkout must run first, because it stores the id, date and entity that the
 * logging and showWorkout read later. The completion event is sent one second later on the main
 * thread unless cancelLogging stops it first.
 */
package app.injection

import javax.inject.Inject

import app.mvp.BasePresenter
import app.workouts.store.WorkoutStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class ComplimentsPresenter @Inject constructor(
    private val workoutJobManager: WorkoutStore
) : BasePresenter<ShareView>() {
    /**
     * Stored by loadWorkout and passed back unchanged to openDetailsScreen in showWorkout.
     */
    private var trainingId: Int? = null
    private var trainingDate: String? = null
    private var workout: WorkoutDetailsEntity? = null
    /**
     * Holds only the most recently scheduled log job, so cancelLogging can stop that one alone.
     */
    private var logJob: Job? = null

    fun loadWorkout(id: Int?, trainingDay: String?) {
        trainingId = id
        trainingDate = trainingDay
        workout = workoutJobManager.getWorkout(id, trainingDay)
        workout?.let {
            bindWorkout(it)
            // Runs only when the store returned a workout; a null result leaves the screen empty
            // and logs nothing.
            scheduleLogEntry()
        }
    }

    private fun bindWorkout(detailsEntity: WorkoutDetailsEntity) {
        // With no view attached, nothing is shown, and the totals below are not computed.
        val view = view ?: return
        // The totals read this.workout, which loadWorkout sets just before calling this, so it is
        // the same entity as detailsEntity.
        val completed = workoutJobManager.countCompleted(this.workout)
        val consumed = workoutJobManager.sumCompletedEnergy(this.workout)
        val duration = workoutJobManager.sumCompletedDuration(this.workout)
        view.showQuantity(completed)
        view.showCount(consumed)
        view.showDuration(duration)
        val title = detailsEntity.title
        view.showTitle(title)
        view.showDescription(detailsEntity.programName)

        // Pick one of the ending audio clips at random
        val audioFile = detailsEntity.endingAudio[(0 until detailsEntity.endingAudio.size).random()]
        audioFile?.fileEntity?.localPath?.let {
            view.playAudio(it, audioFile.title ?: "")
        }
        val photoFile = detailsEntity.endingPhotos[0]
        photoFile?.fileEntity?.localPath?.let { view.showPhoto(it) }
    }

    private fun scheduleLogEntry() {
        // Every call starts a new scope on the IO dispatcher; the delay runs there and the logging
        // moves to the main thread.
        logJob = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                // The view is read after the delay, so if it was detached in that second the event
                // is skipped.
                view?.apply {
                    val params = WorkoutCompletedScreenEvent.params
                    // Ids fall back to -1 when no workout was loaded.
                    params.putInt("training_id", workout?.programId ?: -1)
                    params.putInt("training_day_id", workout?.workoutId ?: -1)
                    logEvent(WorkoutCompletedScreenEvent, params)
                }
            }
        }
    }

    fun cancelLogging() {
        logJob?.cancel()
    }

    fun showWorkout() {
        // Returns before logging, so the share event is only sent when a view is attached.
        val view = view ?: return
        view.openDetailsScreen(trainingId, trainingDate)
        val params = ShareCompletedWorkoutEvent.params
        params.putInt("training_id", workout?.programId ?: -1)
        params.putInt("training_day_id", workout?.workoutId ?: -1)
        logEvent(ShareCompletedWorkoutEvent, params)
    }

}
