/*
 * Screen-view analytics event for the Profile screen, sending the inherited base parameters
 * unchanged.
 */
package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object ProfileScreenEvent: AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.ScreenEvent("Profile")
    }

    override val params: Bundle get() {
        return super.params
    }
}
