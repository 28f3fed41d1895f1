/*
 * Presenter for a single-workout screen: the fragment sets either a RequestedWorkout or an
 * ExampleTrainingDay before loading. loadDates builds a one-item date list and sends it through
 * the base persistence pipeline. showWorkout then chooses what the view displays.
 */
package plan

import javax.inject.Inject

import app.model.CheckableItem
import training.ExampleTrainingDay
import app.progress.RatingPrompt
import network.PreferencesWrapper
import app.dailyplan.calendar.RequestedWorkout
import app.mapper.TrainingRepository
import app.training.TrainingExpiryUseCase
import app.training.TrainingSubscriptionUseCase
import app.training.TrainingsInRangeUseCase
import app.workouts.store.WorkoutStore

class WorkoutPlanPresenter @Inject constructor(
    workoutJobManager: WorkoutStore,
    trainingsDataService: TrainingRepository,
    preferences: PreferencesWrapper,
    fitSynchronizer: RatingPrompt,
    checkIfAfterLastTraining: TrainingExpiryUseCase,
    getActiveProgramMetadata: TrainingSubscriptionUseCase,
    getWorkoutPlanDates: TrainingsInRangeUseCase
) : BaseWorkoutPlanPresenter(workoutJobManager, trainingsDataService, preferences, fitSynchronizer, checkIfAfterLastTraining, getActiveProgramMetadata, getWorkoutPlanDates) {

    override fun onDatesChanged() {
        // do nothing
    }

    private var workout: RequestedWorkout? = null
    private var exampleWorkoutDay: ExampleTrainingDay? = null

    override fun loadDates() {
        // Example: a workout with a date gives one unchecked item for that date; with no workout,
        // one checked item for selectedDate is used.
        dateModels = workout?.date?.let { listOf(CheckableItem(it, false)) } ?: listOf(
            CheckableItem(selectedDate, true)
        )
        persistDateModels()
    }

    /**
     * A requested workout wins over an example day, and with neither set the view just selects
     * selectedDate.
     */
    override fun showWorkout() {
        view.let { view ->
            if (workout != null) {
                view?.showWorkout(workout!!)
            } else if (exampleWorkoutDay != null) {
                view?.showExampleWorkout(exampleWorkoutDay!!)
            } else {
                view?.selectDate(selectedDate)
            }
        }
    }

    fun setExampleWorkoutDay(workout: ExampleTrainingDay) {
        // Setting syncPending makes resumed call showWorkout directly, so no dates are loaded or
        // persisted for example days.
        syncPending = true
        this.exampleWorkoutDay = workout
    }

    fun setWorkout(workout: RequestedWorkout) {
        // selectedDate takes the workout's date so selectMatchingDate finds the item loadDates
        // builds from it.
        this.selectedDate = workout.date
        this.workout = workout
    }
}
