/*
 * Screen-view analytics event for the Hydration screen; it only names the screen and returns the
 * inherited base parameters unchanged.
 */
package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HydrationScreenEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.ScreenEvent("Hydration")
    }

    override val params: Bundle get() {
        return super.params
    }
}
