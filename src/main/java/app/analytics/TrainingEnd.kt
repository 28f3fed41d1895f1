package app.analytics

import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

/**
 * Sends the BaseTrainingEvent parameters when a program day is done. dayId is non-null, so
 * training_day_id is always included.
 */
abstract class TrainingEnd(
    language: AppLanguage,
    planId: Int,
    dayId: Int
) : BaseTrainingEvent(language, planId, dayId) {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "Training_End"
    }
}
