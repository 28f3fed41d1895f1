/*
 * Playback direction, each value carrying a lowercase string id.
 */
package app.workout.player

enum class Direction(val id: String) {

    FORWARD("forward"),
    BACKWARD("backward")

}
