/*
 * Forwards its arguments unchanged, and workoutName is sent as trainingplan.
 */
package app.analytics

class PreviewNextExerciseEvent(programId: Int?, workoutId: Int, exerciseName: String?,
                               workoutName: String?)
    : PreviewNextExerciseBaseEvent(programId, workoutId, exerciseName, workoutName)
