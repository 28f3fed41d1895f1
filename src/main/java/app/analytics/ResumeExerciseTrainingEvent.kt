/*
 * Maps trainingId and trainingDayId onto the base class's programId and workoutId.
 */
package app.analytics

internal class ResumeExerciseTrainingEvent(trainingId: Int, trainingDayId: Int) : ResumeExerciseEvent(
    programId = trainingId,
    workoutId = trainingDayId
)
