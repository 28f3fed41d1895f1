/*
 * User-action log event, tracked as user_action, whose params add action set to Health_Completed
 * for the health flow.
 */
package fitness

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HealthCompletedEvent : AnalyticsEvent {
    override val params: Bundle
        get() = super.params.apply {
            putString("action", "Health_Completed")
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
