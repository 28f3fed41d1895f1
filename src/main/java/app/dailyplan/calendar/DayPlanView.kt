/*
 * Declares what the day plan view must be able to display: a program, one or several workouts, an
 * empty state, water amount and mood.
 */
package app.dailyplan.calendar

import app.model.CheckableItem
import app.diet.TrainingProgramMetadata
import app.mvp.MvpView
import ui.systembars.LoadingView

interface DayPlanView : MvpView, LoadingView {
  fun showProgram(program: TrainingProgramMetadata)
  fun showWorkout(trainingItem: CheckableItem)
  fun showWorkouts(trainingItems: List<CheckableItem>)
  fun showEmptyState()
  fun showWaterAmount(water: Int)
  fun showMood(mood: Int)
}
