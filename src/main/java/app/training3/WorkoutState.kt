/*
 * Workout states from which the detail fragment chooses the button stroke and icon.
 */
package app.training3

enum class WorkoutState {
    UNKNOWN, NOT_READY, DOWNLOADING, DOWNLOADING_NOT_COMPLETED, READY, PAUSED, FINISHED
}
