/*
 * Combined workout-player view contract that joins the media, playback, control, details and
 * handler interfaces and adds progress, completion and error calls.
 */
package app.workout.player

import app.mvp.MvpView

interface PlayerView2 : MvpView,
    MediaPlayerCallbacks,
    ExercisePlaybackView,
    PlayerControls,
    SpotifyCallback, ExerciseDetailsView, ExerciseHandler {

    fun showProgress(currentPosition: Int, duration: Int, exerciseName: String)

    fun showCompletion()

    fun hideLoading2()

    fun showError()
}
