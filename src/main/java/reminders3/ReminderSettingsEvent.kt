/*
 * Reports a view of the reminder settings screen, adding the reminder status to the params that
 * AnalyticsEvent supplies.
 */
package reminders3

import android.os.Bundle
import app.analytics2.AnalyticsTracker.TrackingEvent

class ReminderSettingsEvent(
    enabled: Boolean
) : ReminderAnalyticsEvent(enabled) {

    override val screen: TrackingEvent get() {
        return TrackingEvent.ScreenEvent("Workout_Reminders_Settings")
    }

    override val params: Bundle get() {
        return super.params.apply {
            putString("workout_reminder_status", statusValue)
        }
    }
}
