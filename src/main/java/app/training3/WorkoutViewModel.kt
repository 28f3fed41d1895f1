/*
 * Turns a requested or example workout into a training day for the view, and keeps the date only
 * for a requested workout. When the selection is refreshed, it opens the exercise player with the
 * current day's ids. When the player returns, it either refreshes the download state or requests
 * an in-app review.
 */
package app.training3

import javax.inject.Inject

import app.dailyplan.calendar.RequestedWorkout
import download.StatusPublisher
import app.ui.flow.Router
import app.locale.LanguageManager
import app.mapper.TrainingRepository
import network.PreferencesWrapper
import app.routing.HostManager
import app.workouts.store.WorkoutStore
import app.training2.TrainingDay
import app.training2.Workout

class WorkoutViewModel @Inject constructor(workoutJobManager: WorkoutStore, downloadProgressEvents: StatusPublisher, preferences: PreferencesWrapper, languageManager: LanguageManager, trainingsDataService: TrainingRepository, inAppReview: Router, private val hostManager: HostManager) : AbstractWorkoutPresenter(workoutJobManager, downloadProgressEvents, preferences, languageManager, trainingsDataService, inAppReview) {

    override fun refreshIfSelected() {
        super.refreshIfSelected()

        val view = view
        if (view != null) {
            // With no current training day, both ids fall back to -1 and a missing date to an
            // empty string, and the player still opens.
            val planId = getCurrentTrainingDay()?.programId ?: -1
            val workoutId = getCurrentTrainingDay()?.trainingId ?: -1
            view.openExercisePlayer(planId, workoutId, getDate() ?: "")
        }
    }

    override fun onFinished() {
    }

    fun startExampleWorkout(workout: Workout) {
        // Clears the id and date so that values from an earlier requested workout do not carry
        // over.
        setWorkoutId(null)
        setDate(null)
        val view = view
        view?.showTrainingDay(workout)
    }

    fun startWorkout(workout: RequestedWorkout) {
        setDate(workout.date)
        val view = view
        // Null text fields become empty strings and exerciseGroups stays null.
        view?.showTrainingDay(
                TrainingDay(
                        programName = workout.programName ?: "",
                        trainingId = workout.workoutId,
                        name = workout.workoutName ?: "",
                        duration = workout.workoutTime,
                        image = workout.workoutImage ?: "",
                        exercisesCount = workout.exerciseCount,
                        exerciseGroups = null))
    }

    fun onWorkoutResult() {
        // Without ending media, navigateBack only requests an in-app review.
        if (hasEndingMedia()) refreshDownloadState()
        else navigateBack()
    }

    fun navigateBack() {
        requestInAppReview()
    }
}
