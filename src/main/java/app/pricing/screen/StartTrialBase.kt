/*
 * Reports a trial start as a log event with three fixed names, typed as the narrower LogEvent.
 */
package app.pricing.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

sealed class StartTrialBase : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent.LogEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("Start_Trial", "StartTrial", "af_start_trial")
}
