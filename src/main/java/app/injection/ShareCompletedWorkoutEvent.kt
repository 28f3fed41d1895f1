/*
 * Logs the same tap-share_completed_workout action as the Share_workout share events, but with
 * Workout_completed as location, added to the Bundle from the inherited params.
 */
package app.injection

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object ShareCompletedWorkoutEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() {
            val base = super.params
            return base.apply {
                putString("action", "tap-share_completed_workout")
                putString("location", "Workout_completed")
            }
        }
}
