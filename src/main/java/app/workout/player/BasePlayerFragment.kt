package app.workout.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ExerciseDetailsBinding
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.mvp.PresenterFragment
import app.spotify.SpotifyAuthHelper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.common.PlayerController
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import viewbinding.fragmentViewBinding

/**
 * The workout player (layout fragment_player): the exercise video with its voice cues on
 * ExoPlayer, the exercise countdown of [PlayerController], and the buttons for the previous and
 * the next exercise. [WorkoutPresenter] runs the workout; this screen plays what it is handed,
 * reports the countdown's end back, and tells the hosting activity
 * ([Companion.PlayerFragmentListener]) when the workout is done or left.
 */
abstract class BasePlayerFragment : PresenterFragment<ExerciseDetailsScreen>(LayoutIds.exercise_details),
    ExerciseDetailsScreen, PlayerController.PlayerListener {

    @Inject
    lateinit var presenter: WorkoutPresenter

    @Inject
    lateinit var authManager: SpotifyAuthHelper

    protected val binding by fragmentViewBinding(ExerciseDetailsBinding::bind)

    private var listener: Companion.PlayerFragmentListener? = null

    /** Built with the view, released with it. */
    private var mediaPlayerManager: MediaPlayerManager? = null

    /** Whether the countdown was running when the media was last paused. */
    private var wasCounting = false

    /** The voice cues play only while they are not muted and the sound is on. */
    private var cuesMuted = false
    private var soundEnabled = true

    /** Whether the user plays Spotify along with the workout. */
    private var spotifyEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.componentOf(requireContext())?.injectBasePlayerFragment(this)
        listener = activity as? Companion.PlayerFragmentListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        mediaPlayerManager = MediaPlayerManager(
            SimpleExoPlayer.Builder(context).build(),
            SimpleExoPlayer.Builder(context).build(),
            SimpleExoPlayer.Builder(context).build(),
            SimpleExoPlayer.Builder(context).build()
        ).also { binding.playerView.player = it.videoPlayer }
        binding.player.setControllerListener(this)
        binding.backButton.setOnClickListener { presenter.onBackPressed() }
        binding.menuButton.setOnClickListener { presenter.goToNextExercise() }
        attachPresenter(presenter)
        presenter.loadWorkout(requireArguments().getInt(ARG_ID, -1), requireArguments().getString(ARG_DATE))
        listener?.onSpotifyConnect()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.player.setControllerListener(null)
        binding.player.pause()
        mediaPlayerManager?.release()
        mediaPlayerManager = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        authManager.onActivityResult(requestCode, resultCode, data)
    }

    /** Leaving before the end: the presenter saves the progress and the activity asks why. */
    override fun onBackPressed(): Boolean {
        presenter.onSummaryShown()
        return true
    }

    private fun applyCues() {
        mediaPlayerManager?.setAudioEnabled(!cuesMuted && soundEnabled)
    }

    // PlayerController.PlayerListener: the exercise countdown

    /** The exercise's time is up: the workout goes on to the next one. */
    override fun onCompleted() {
        presenter.onStepFinished()
    }

    /** Pausing holds the media and the countdown (see [onMediaStopped]). */
    override fun onPauseClicked() {
        presenter.onWorkoutRestart()
    }

    /** Playing on resumes the media and the countdown (see [onMediaEnded]). */
    override fun onPlayClicked() {
        presenter.onExercisePaused()
    }

    /** Each counted second plays the voice cue queued for it. */
    override fun onProgress(progress: Int) {
        mediaPlayerManager?.playSound(progress)
    }

    override fun onStarted() {}

    override fun onStopped() {}

    // MediaPlayerCallbacks

    /** The workout's spoken intro; when it ends the first exercise starts. */
    override fun onMediaPrepared(source: MediaSource) {
        mediaPlayerManager?.playAudio(source, object : MediaPlayerManager.AudioEventListener {
            override fun onSoundStart() {}

            override fun onSoundEnd() {
                presenter.onExerciseStarted()
            }
        })
    }

    /** Media and countdown go on from where [onMediaStopped] held them. */
    override fun onMediaEnded() {
        mediaPlayerManager?.resumeAll()
        if (wasCounting) binding.player.play()
        wasCounting = false
    }

    override fun onMediaQueued(source: MediaSource, id: Int, specialSound: Boolean) {
        mediaPlayerManager?.queueSound(id, source, specialSound)
    }

    /** Holds the media and the countdown. */
    override fun onMediaStopped() {
        if (binding.player.isPlaying()) wasCounting = true
        binding.player.pause()
        mediaPlayerManager?.pauseAll()
    }

    /** The video of the exercise (or the teaser) now shown. */
    override fun onMediaSkipped(source: MediaSource) {
        mediaPlayerManager?.videoPlayer?.apply {
            setMediaSource(source)
            prepare()
            playWhenReady = true
        }
    }

    override fun setMuted(muted: Boolean) {
        cuesMuted = muted
        applyCues()
    }

    // ExercisePlaybackView

    override fun showPlaybackStarted() {
        mediaPlayerManager?.videoPlayer?.playWhenReady = true
    }

    /** At the first exercise there is nothing to go back to. */
    override fun showPlaybackPaused() {
        binding.backButton.isEnabled = false
    }

    /** Past the first exercise the previous one can be reached. */
    override fun hideLoading() {
        binding.backButton.isEnabled = true
    }

    override fun showNextExercise() {
        binding.playerView.show()
    }

    override fun showRestTimer() {
        binding.player.showDuration()
    }

    override fun hideRestTimer() {
        binding.player.hideDuration()
    }

    /**
     * [currentPosition]: the seconds of the exercise now shown, counted down by the controller;
     * [totalExercises]: the seconds of the workout left, from this exercise on.
     */
    override fun updateProgress(currentPosition: Int, totalExercises: Int) {
        binding.player.setCurrentDuration(currentPosition)
        binding.player.setCompleteDuration(totalExercises)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
        applyCues()
    }

    /** Until the next countdown starts (play() enables it again), play can't be pressed. */
    override fun showLoading() {
        binding.player.setPlayButtonEnabledState(false)
    }

    /** On the last exercise the next button ends the workout. */
    override fun showCompleted() {
        binding.menuButton.isActivated = true
    }

    override fun showPreview() {
        binding.playerView.show()
    }

    override fun hidePreview() {
        binding.menuButton.isActivated = false
    }

    // PlayerControls

    override fun showControls() {
        binding.topRow.show()
        binding.bottomRow.show()
    }

    override fun hideControls() {
        binding.topRow.hide()
        binding.bottomRow.hide()
    }

    override fun onTimeout() {
        hideControls()
    }

    override fun setFullscreen(enableFullscreen: Boolean) {
        baseActivity?.enableFullscreenWithSystemBars(enableFullscreen)
    }

    // SpotifyCallback

    /** With Spotify on, the Spotify login opens; its code is exchanged for tokens. */
    override fun showLoginScreen() {
        if (!spotifyEnabled) return
        authManager.login(this, object : SpotifyAuthHelper.Companion.AuthResultListener {
            override fun onSuccess(code: String) {
                presenter.authorizeSpotify(code)
            }

            override fun onError(error: String, message: String) {
                onError2()
            }

            override fun onEmpty() {}
        })
    }

    /** Stored as the workout settings store them; expiresIn is in seconds. A refresh answer keeps the refresh token. */
    override fun saveTokens(tokens: SpotifyTokens) {
        authManager.saveToken(context, tokens.accessToken)
        authManager.saveTokenExpiry(context, System.currentTimeMillis() + tokens.expiresIn * 1000)
        tokens.refreshToken?.let { authManager.saveRefreshToken(context, it) }
    }

    override fun onError2() {
        showErrorResId(R.string.spotify_connection_error)
    }

    override fun setPlaying(playing: Boolean) {
        spotifyEnabled = playing
    }

    /** The teaser is over; the workout's own counts start from zero. */
    override fun onPlaybackFinished2() {
        binding.player.reset()
    }

    // ExerciseDetailsView

    override fun showSubtitle(subtitle: String) {
        binding.infoView.text = subtitle
    }

    override fun showTitle(title: String) {
        binding.infoView.text = title
    }

    override fun showGroup(group: ExerciseGroupEntity) {
        binding.setExerciseGroup(group)
    }

    override fun showExercise(exercise: ExerciseDetailsEntity) {
        binding.setExerciseDetails(exercise)
    }

    /** The lead-in before an exercise is over; its countdown starts afresh. */
    override fun onExerciseCompleted() {
        binding.player.reset()
    }

    /** New media is coming: the previous count is dropped. */
    override fun onRetry() {
        binding.player.reset()
    }

    /** The countdown of the exercise shown starts. */
    override fun onSkipped() {
        binding.player.play()
    }

    /** A second before the countdown starts, its time shows. */
    override fun onPreviousExercise() {
        binding.player.showDuration()
    }

    // ExerciseHandler (bindExercise and onPlaybackFinished are the subclass's)

    /** The presenter names the exercise whose video this is; it describes the video view. */
    override fun showVideoUrl(videoUrl: String) {
        binding.playerView.contentDescription = videoUrl
    }

    /** A break has no video. */
    override fun onPlaybackPaused() {
        mediaPlayerManager?.videoPlayer?.playWhenReady = false
    }

    // PlayerView2

    /** The workout was left before its end, at this program, workout and date. */
    override fun showProgress(currentPosition: Int, duration: Int, exerciseName: String) {
        listener?.onSpotifyDateSelected(currentPosition, duration, exerciseName)
    }

    override fun showCompletion() {
        binding.subtitleView.show()
    }

    override fun hideLoading2() {
        binding.player.setPlayButtonEnabledState(true)
    }

    /** The workout is done (its done report was sent, or failed to be). */
    override fun showError() {
        listener?.onSpotifyDisconnect()
    }

    companion object {
        private const val ARG_ID = "extra_id"
        private const val ARG_DATE = "extra_date"

        /** The player of workout [id] on [date] (null for a single workout). */
        fun newInstance(id: Int, date: String?): BasePlayerFragment = PlayerFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ID, id)
                putString(ARG_DATE, date)
            }
        }

        /** What the activity holding the player hears from it. */
        interface PlayerFragmentListener {
            /** The workout is playing; leaving it from now on asks why. */
            fun onSpotifyConnect()

            /** The workout is done. */
            fun onSpotifyDisconnect()

            /** The workout of program [id], workout [dayId] on [date] was left before its end. */
            fun onSpotifyDateSelected(id: Int, dayId: Int, date: String)
        }
    }
}
