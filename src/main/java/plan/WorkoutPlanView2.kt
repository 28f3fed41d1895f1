/*
 * Adds the two calls WorkoutPlanPresenter uses to display a requested or example workout.
 */
package plan

import training.ExampleTrainingDay
import app.dailyplan.calendar.RequestedWorkout

interface WorkoutPlanView2 : WorkoutPlanView {

    fun showExampleWorkout(workout: ExampleTrainingDay)

    fun showWorkout(workout: RequestedWorkout)
}
