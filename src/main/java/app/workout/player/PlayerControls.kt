/*
 * Contract for showing or hiding player controls, handling a timeout and toggling fullscreen.
 */
package app.workout.player

interface PlayerControls {

    fun showControls()

    fun hideControls()
    fun onTimeout()
    fun setFullscreen(enableFullscreen: Boolean)
}
