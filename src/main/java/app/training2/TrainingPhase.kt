/*
 * Phases an audio cue can be tagged with, each given a hyphenated label.
 */
package app.training2

enum class TrainingPhase(type: String) {
    BEGINNING("beginning"), MOTIVATION("motivation"), WORKOUT_START("workout-start"), EXERCISE_START("exercise-start"), EXERCISE_END(
        "exercise-end"
    ),
    UNDEFINED("undefined")
}
