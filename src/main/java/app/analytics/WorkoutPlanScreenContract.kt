/*
 * Lists the screen operations a workout plan view must offer on top of LoadingView.
 * showPlanForDate defaults to today's date and to not clearing the stack.
 */
package app.analytics

import app.diet.TrainingProgramMetadata
import java.time.LocalDate
import ui.systembars.LoadingView

interface WorkoutPlanScreenContract : LoadingView {
    override fun showLoading()

    override fun hideLoading()

    fun showTrainingPopup(show: Boolean)

    fun showPlanForDate(clearStack: Boolean = false, date: LocalDate = LocalDate.now())

    fun showError(title: String,message: String)

    fun showProgress(progress: Int)

    fun showPlan(metadata: TrainingProgramMetadata?)

    fun closeWrapper()

    fun refreshPlan()
}
