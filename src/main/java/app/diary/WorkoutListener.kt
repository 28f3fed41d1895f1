/*
 * Callbacks that fill the workout section in one of several states (completed, planned, titled,
 * restricted), show or hide it, or open a requested workout.
 */
package app.diary

import app.calendar.restriction.DateRestriction
import app.dailyplan.calendar.RequestedWorkout

interface WorkoutListener {
    fun updateWorkout(
        workoutName: String?,
        title: String?,
        durationMinutes: Int,
        exerciseCount: Int,
        color: Int
    )

    fun hideWorkout()
    fun setWorkoutTitle(title: String?)
    fun updateWorkoutState(state: DateRestriction)
    fun openWorkout(workout: RequestedWorkout)
    fun updateWorkoutDetails(
        title: String?,
        url: String?,
        alternateTitle: String?,
        level: Int,
        sites: Boolean
    )

    fun showWorkout()
}
