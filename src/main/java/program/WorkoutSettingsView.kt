/*
 * Contract between the workout settings presenter and its fragment: the presenter sets the
 * displayed switches and intensity, reports saves and resets, and hands over Spotify tokens.
 */
package program

import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import ui.systembars.LoadingView

interface WorkoutSettingsView : LoadingView {
    fun showSpotifyProgress()
    fun setIntensitySelected(intensity: Int)
    fun setSpotifyChecked(checked: Boolean)
    fun onSettingsSaved(changedIntensity: Boolean)
    fun onResetData()
    fun connectSpotify(spotifyTokens: SpotifyTokens)
    fun showSpotifyError()
    fun setAutoAdjustChecked(checked: Boolean)
}
