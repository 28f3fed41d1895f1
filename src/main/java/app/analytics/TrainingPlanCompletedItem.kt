/*
 * Sent as a log event named Training_Plan_Completed, not a screen event; its params extend
 * defaultBundle with a fixed platform, the language's lang code and the program id.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

/**
 * Logged with the program-finished notice: the completed program and the app language.
 */
class TrainingPlanCompletedItem(
    private val language: AppLanguage,
    private val programId: Int
) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("Training_Plan_Completed")
    override val params: Bundle
        get() = defaultBundle.apply {
            putString("platform", "Android")
            putString("app_language", language.lang)
            // training_id goes in as an Int here, while TrainingPlanDetailsScreenItem sends it as
            // a String.
            putInt("training_id", programId)
        }
}
