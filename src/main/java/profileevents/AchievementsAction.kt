/*
 * Defines the analytics event for a tap on achievements in the Profile screen, which is logged
 * under the name user_action.
 */
package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object AchievementsAction : AnalyticsEvent {

    /**
     * The base bundle from AnalyticsEvent is extended with the action and location keys each time
     * the property is read.
     */
    override val params: Bundle get() = super.params
        .apply {
            putString("action", "tap-achievements")
            putString("location", "Profile")
        }

    override val screen: AnalyticsTracker.TrackingEvent get() = AnalyticsTracker.TrackingEvent.LogEvent(
        "user_action"
    )
}
