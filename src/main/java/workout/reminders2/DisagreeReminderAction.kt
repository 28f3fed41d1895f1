/*
 * User-action event for declining a reminder popup; the action is fixed and only the location
 * depends on the type.
 */
package workout.reminders2

import android.os.Bundle
import app.analytics2.AnalyticsTracker

class DisagreeReminderAction(type: ReminderType) : ReminderPopupAction(type){
    override val params get() = Bundle().apply {
        putString("action", "tap-disagree_workout_reminder")
        putString("location", getLocationName())
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
