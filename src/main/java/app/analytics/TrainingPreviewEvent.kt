/*
 * Reports the Training_Preview screen as a LogEvent, with params from BaseTrainingEvent that
 * always include the day id.
 */
package app.analytics

import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

internal class TrainingPreviewEvent(
    language: AppLanguage,
    planId: Int,
    dayId: Int
) : BaseTrainingEvent(language, planId, dayId) {

    /**
     * Unlike the other LogEvents here, three values are passed: SCREEN_CLASS, then SCREEN_NAME
     * twice.
     */
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_CLASS, SCREEN_NAME, SCREEN_NAME)

    private companion object {
        const val SCREEN_CLASS = "Training_Preview"
        const val SCREEN_NAME = "Training_Preview"
    }
}
