/*
 * Gives training started events a Training_Started log event as their screen. Language, plan and
 * day are passed unchanged to BaseTrainingEvent, which supplies everything else.
 */
package app.analytics

import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

abstract class TrainingStartedBaseEvent(language: AppLanguage, planId: Int, dayId: Int)
    : BaseTrainingEvent(language, planId, dayId) {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(
            "Training_Started", "", "Training_Started"
        )
}
