package app.dailyplan

import app.dailyplan.calendar.RequestedWorkout
import java.time.LocalDate
import ui.systembars.LoadingView

/**
 * The plan tab as DayPlanPresenter drives it: navigation to a workout, pricing, the programs and
 * another tab, and a date to show in the daily plan.
 */
interface DailyPlanView : LoadingView {
    fun showWorkoutsTab(show: Boolean)
    fun openWorkout2(workout: RequestedWorkout)
    fun openPricing()
    fun selectTab(index: Int)
    fun openPrograms()
    fun openDailyPlanDate(date: LocalDate, args: Int?)
}
