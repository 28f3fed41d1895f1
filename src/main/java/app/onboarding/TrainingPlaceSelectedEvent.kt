/*
 * Base for the "user_action" analytics event sent when a training place is tapped. It adds the
 * action and the location, and it sends the integer selection as text.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingPlaceSelectedEvent(private val selection: Int) : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-training-place")
        putString("location", "Training-place")
        putString("selected_place", selection.toString())
    }

    override val screen get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
