/*
 * Joins MvpView, LoadingView and the sync callbacks into one view contract that adds plan refresh,
 * program display, date and back calls.
 */
package plan

import app.diet.TrainingProgramMetadata
import app.mvp.MvpView
import ui.systembars.LoadingView

interface WorkoutPlanView : MvpView, LoadingView, WorkoutPlanSyncCallbacks {
    override fun hideLoading()

    fun refreshPlan()

    fun showProgram(program: TrainingProgramMetadata)

    fun selectDate(date: String)

    fun showDate(date: String)

    fun onBack()
}
