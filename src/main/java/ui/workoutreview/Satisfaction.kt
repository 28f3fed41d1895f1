/*
 * Rating of a workout; NEUTRAL has no analytics value in the satisfaction events.
 */
package ui.workoutreview

enum class Satisfaction{
    DISLIKE,
    NEUTRAL,
    LIKE
}
