package ui.workoutreview

/**
 * Whether the workout was easy for the subject.
 */
enum class WorkoutChallenge{
    /**
     * Constant names are logged verbatim as workout_score; renaming one changes logged data.
     */
    EASY,
    PERFECT,
    HARD
}
