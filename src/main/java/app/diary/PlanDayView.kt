/*
 * Combines the loading view and every section listener into one view contract, adding navigation
 * requests.
 */
package app.diary

import androidx.annotation.StringRes
import ui.systembars.LoadingView

interface PlanDayView : LoadingView,
    ActivityListener,
    WellbeingListener,
    HydrationListener,
    WorkoutListener,
    OfflineListener,
    ProgramListener {
    fun openUrl(url: String, @StringRes titleRes: Int)
    fun navigateBack()
    fun openSettings()
    fun openDay(delta: Int)
}
