/*
 * Coordinates four ExoPlayers: one for video, two for ordinary sound cues and one for special
 * sounds. Cues are registered by id with queueSound and started by playSound, which plays them
 * only while the video is playing. Ordinary cues also need the audioEnabled flag and report start
 * and end to the listener set with setAudioListener. resumeAll, setAudioEnabled and playSound all
 * read the audioEnabled flag; release frees every player and clears the listener.
 */
package app.workout.player

import playback.PlayerEventListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import java.util.HashMap

class MediaPlayerManager(
    val videoPlayer: ExoPlayer,
    private val audioPlayer: ExoPlayer,
    private val audioPlayer2: ExoPlayer,
    private val specialSoundPlayer: ExoPlayer
) {

    interface AudioEventListener {

        fun onSoundStart()

        fun onSoundEnd()
    }

    private class QueuedSound(
        val isSpecialSound: Boolean,
        val source: MediaSource
    )

    /**
     * Keyed by cue id; queueing an id again replaces its entry, and entries are never removed, so
     * one cue can be played repeatedly.
     */
    private val queuedSounds = HashMap<Int, QueuedSound>()
    private var audioEnabled = false
    val isAudioEnabled get() = audioEnabled

    private var audioListener: AudioEventListener? = null

    /**
     * Only clears playWhenReady, so prepared sources stay loaded and resumeAll continues them.
     */
    fun pauseAll() {
        videoPlayer.playWhenReady = false
        audioPlayer.playWhenReady = false
        audioPlayer2.playWhenReady = false
        specialSoundPlayer.playWhenReady = false
    }

    fun resumeAll() {
        // Video always resumes; audioPlayer and specialSoundPlayer resume only while audio is
        // enabled.
        if (audioEnabled) {
            audioPlayer.playWhenReady = true
            specialSoundPlayer.playWhenReady = true
        }
        videoPlayer.playWhenReady = true
    }

    /**
     * Plays on audioPlayer whatever the audioEnabled flag says, and never calls onSoundStart; a
     * one-shot listener calls onSoundEnd on the given listener when playback ends or fails, then
     * removes itself.
     */
    fun playAudio(mediaSource: MediaSource, audioListener: AudioEventListener) {
        audioPlayer.playWhenReady = true
        audioPlayer.prepare(mediaSource)
        audioPlayer.addListener(object : PlayerEventListener() {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    audioListener.onSoundEnd()
                    audioPlayer.removeListener(this)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                audioListener.onSoundEnd()
                audioPlayer.removeListener(this)
            }
        })
    }

    fun release() {
        videoPlayer.release()
        audioPlayer.release()
        audioPlayer2.release()
        specialSoundPlayer.release()
        audioListener = null
    }

    fun setAudioEnabled(audioEnabled: Boolean) {
        this.audioEnabled = audioEnabled
        // Disabling stops both cue players but leaves a running special sound playing; enabling
        // restarts nothing.
        if (!audioEnabled) {
            audioPlayer.playWhenReady = false
            audioPlayer2.playWhenReady = false
        }
    }

    fun setAudioListener(audioListener: AudioEventListener) {
        this.audioListener = audioListener
    }

    fun playSound(id: Int) {
        // An id that was never queued is ignored.
        val sound = queuedSounds[id] ?: return
        // Ordinary cues need audio enabled and playing video; special cues are handled below and
        // need only playing video.
        if (audioEnabled && videoPlayer.isPlaying && !sound.isSpecialSound) {
            val source = sound.source
            // When audioPlayer is ready and playing, the new cue goes to audioPlayer2 so the first
            // sound is not cut off. Example: cue A plays on audioPlayer, cue B goes to
            // audioPlayer2, and a cue C arriving while both play also goes to audioPlayer2 and
            // replaces B's source.
            val useSecond = audioPlayer.playbackState == Player.STATE_READY && audioPlayer.isPlaying
            if (useSecond) {
                audioPlayer2.prepare(source)
                audioPlayer2.playWhenReady = true
            } else {
                audioPlayer.prepare(source)
                audioPlayer.playWhenReady = true
            }
            audioListener?.onSoundStart()
            // A self-removing end listener goes on the player that took the cue, so onSoundEnd fires
            // when that one finishes.
            if (!useSecond) audioPlayer.addListener(object : PlayerEventListener() {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        audioListener?.onSoundEnd()
                        audioPlayer.removeListener(this)
                    }
                }
            })
            if (useSecond) audioPlayer2.addListener(object : PlayerEventListener() {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        audioListener?.onSoundEnd()
                        audioPlayer2.removeListener(this)
                    }
                }
            })
        }
        // Special sounds start on their own player without any AudioEventListener callbacks.
        if (videoPlayer.isPlaying && sound.isSpecialSound) {
            specialSoundPlayer.prepare(sound.source)
            specialSoundPlayer.playWhenReady = true
        }
    }

    fun queueSound(id: Int, mediaSoure: MediaSource, isSpecial: Boolean) {
        queuedSounds[id] = QueuedSound(isSpecial, mediaSoure)
    }
}
