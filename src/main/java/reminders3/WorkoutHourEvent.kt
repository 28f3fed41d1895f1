/*
 * Reports a view of the workout reminder hour screen, with no extra params defined here.
 */
package reminders3

import app.analytics2.AnalyticsTracker.TrackingEvent

class WorkoutHourEvent(
    enabled: Boolean
) : ReminderAnalyticsEvent(enabled) {

    override val screen: TrackingEvent get() {
        return TrackingEvent.ScreenEvent("Workout_Reminders_Hour")
    }
}
