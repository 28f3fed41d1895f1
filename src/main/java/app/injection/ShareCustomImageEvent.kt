/*
 * Logs the share tap from Share_workout with an extra image value of custom, the added key that
 * separates it from ShareCompletedFromShareEvent's otherwise equal action and location values.
 */
package app.injection

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object ShareCustomImageEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() {
            val base = super.params
            return base.apply {
                putString("action", "tap-share_completed_workout")
                putString("location", "Share_workout")
                putString("image", "custom")
            }
        }
}
