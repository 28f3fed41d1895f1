/*
 * Holds one workout's program, timing, energy and calendar details together with its
 * WorkoutStatus.
 */
package workout

import java.util.Date

data class PlanWorkoutDetails(
    val programId: Int,
    val workoutId: Int,
    val programName: String?,
    val workoutName: String?,
    val workoutImage: String?,
    val exerciseCount: Int,
    val workoutTime: Int,
    val energyExpenditure: Int,
    val status: WorkoutStatus,
    val workoutDate: Date,
    val programDay: Int,
    val programDays: Int
)
