/*
 * Base for the "user_action" analytics event sent when a training frequency is tapped. It adds the
 * action and the location, and it sends the integer selection as text.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingFrequencySelectedEvent(private val selection: Int) : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-frequency")
        putString("location", "Training-frequency")
        putString("selected_frequency", selection.toString())
    }

    override val screen get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
