/*
 * Analytics event for the health-connection screen: a screen event named ConnectHealth whose
 * params add health_app set to google.
 */
package fitness

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object ConnectHealthEvent : AnalyticsEvent {
    override val params: Bundle
        get() = super.params.apply {
            putString("health_app", "google")
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("ConnectHealth")
}
