/*
 * Concrete exercise change event that passes all five arguments unchanged to the base class.
 */
package app.analytics

class ExerciseChangeTapEvent(programId: Int?, workoutId: Int, nextExercise: Boolean,
                             exerciseName: String?, workoutName: String?)
    : ExerciseChangeBaseEvent(programId, workoutId, nextExercise, exerciseName, workoutName)
