/*
 * Analytics event for tapping push permission in reminder settings, logged as a user_action with
 * action, location and current reminder status.
 */
package reminders3

import android.os.Bundle
import app.analytics2.AnalyticsTracker.TrackingEvent

class PushPermissionEvent(
    enabled: Boolean
) : ReminderAnalyticsEvent(enabled) {

    override val params: Bundle get() {
        return Bundle().apply {
            putString("action", "tap-push_permission")
            putString("location", "Workout_Reminders_Settings")
            putString("workout_reminder_status", statusValue)
        }
    }

    override val screen: TrackingEvent get() {
        return TrackingEvent.LogEvent("user_action")
    }
}
