/*
 * Logs a user_action event for tapping add-custom-photo on Share_workout, putting action and
 * location strings into the Bundle obtained from the inherited params.
 */
package app.injection

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object AddCustomPhotoEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() {
            val base = super.params
            return base.apply {
                putString("action", "tap-add_custom_photo")
                putString("location", "Share_workout")
            }
        }
}
