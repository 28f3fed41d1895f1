/*
 * Adds opening example or planned workouts to the plan screen contract, with clearStack defaulting
 * to false.
 */
package app.analytics

import app.dailyplan.calendar.RequestedWorkout
import training.ExampleTrainingDay

interface WorkoutPlanScreenNavigator : WorkoutPlanScreenContract {
    fun openWorkout(clearStack: Boolean = false, workout: ExampleTrainingDay)

    fun openPlannedWorkout(clearStack: Boolean = false, workout: RequestedWorkout)
}
