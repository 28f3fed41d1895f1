package app.analytics

import app.analytics2.AnalyticsTracker
import app.locale.AppLanguage

/**
 * Logged when the player enters a workout's main training, as WarmUpEvent is for the warm-up and
 * TrainingLanguageEvent for the stretching.
 */
internal class TrainingMainDay(
    language: AppLanguage,
    planId: Int,
    dayId: Int
) : BaseTrainingEvent(language, planId, dayId) {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "Training_Main"
    }
}
