package playback

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

/**
 * A player listener whose callbacks do nothing until a subclass overrides the ones it needs.
 */
@Suppress("DEPRECATION")
open class PlayerEventListener : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }
}
