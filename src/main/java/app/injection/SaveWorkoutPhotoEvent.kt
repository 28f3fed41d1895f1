/*
 * Logs a user_action event for tapping save-workout-photo on Share_workout; params takes the
 * inherited Bundle and adds the action and location strings to it.
 */
package app.injection

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object SaveWorkoutPhotoEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() {
            val base = super.params
            return base.apply {
                putString("action", "tap-save_workout_photo")
                putString("location", "Share_workout")
            }
        }
}
