/*
 * Base for reminder popup events that keeps the reminder type and maps it to a location name for
 * subclasses.
 */
package workout.reminders2

import app.analytics2.AnalyticsEvent

abstract class ReminderPopupAction(private val type: ReminderType) : AnalyticsEvent{
    override val params get() = super.params

    /**
     * There is no else branch, so each new ReminderType needs a case here.
     */
    protected fun getLocationName() = when(type){
        ReminderType.NewWorkout-> "New_Workout_Reminder_Popup"
        ReminderType.NewFeature-> "Workout_Reminder_New_Feature"
    }

    protected fun getType(): ReminderType = type
}
