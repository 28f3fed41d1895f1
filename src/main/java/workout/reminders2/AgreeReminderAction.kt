/*
 * User-action event for accepting a reminder popup, with the action and location chosen by
 * reminder type.
 */
package workout.reminders2

import android.os.Bundle
import app.analytics2.AnalyticsTracker

class AgreeReminderAction(type: ReminderType) : ReminderPopupAction(type){
    /**
     * Builds a fresh Bundle instead of using super.params, so only these two keys are sent.
     */
    override val params get() = Bundle().apply {
        putString("action", getActionName())
        putString("location", getLocationName())
    }

    /**
     * NewFeature falls to else and logs the schedule action.
     */
    private fun getActionName() = when(getType()){
        ReminderType.NewWorkout -> "tap-agree_workout_reminder"
        else -> "tap-schedule_workout"
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
