/*
 * Base for the Training_Stretch LogEvent. BaseTrainingEvent fills params, and because dayId is
 * non-null here, training_day_id is always sent.
 */
package app.analytics

import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

abstract class StretchScreenEvent(
    language: AppLanguage,
    planId: Int,
    dayId: Int
) : BaseTrainingEvent(language, planId, dayId) {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "Training_Stretch"
    }
}
