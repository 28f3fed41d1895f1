package app.workout.player

import pl.lanvovio.dietandtraining.core.model.SpotifyTokens

/**
 * Declares five hooks: login screen, token saving, errors, playing state, playback end.
 */
interface SpotifyCallback {
    fun showLoginScreen()
    fun saveTokens(tokens: SpotifyTokens)
    fun onError2()
    fun setPlaying(playing: Boolean)
    fun onPlaybackFinished2()
}
