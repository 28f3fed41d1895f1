/*
 * Describes a training program with its texts, image, weekly workout range, restrictions, required
 * equipment, workout list and workout count; every field is nullable.
 */
package pl.lanvovio.dietandtraining.core.model

data class Program(
    var id: Int?,
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var imageUrl: String?,
    var minWorkoutsPerWeek: Int?,
    var maxWorkoutsPerWeek: Int?,
    var restrictions: String?,
    var requiredEquipment: String?,
    var workouts: List<WorkoutDetails>?,
    var programType: String?,
    var workoutCount: Int?
)
