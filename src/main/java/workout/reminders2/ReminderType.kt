/*
 * The two reminder popup kinds; each one selects the location and action strings.
 */
package workout.reminders2

enum class ReminderType{
    NewWorkout,
    NewFeature
}
