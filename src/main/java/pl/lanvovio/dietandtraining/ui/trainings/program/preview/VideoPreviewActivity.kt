/*
 * Full-screen player that streams one video from the URL in its launch intent and closes itself
 * when playback ends, fails, or the network drops. onCreate injects the network monitor, inflates
 * the layout and checks connectivity. It then builds an ExoPlayer, attaches it to the view and
 * starts playback, and setupViews wires tap-to-close and the watermark. The disconnect listener is
 * registered only between onResume and onPause, and the player is released in onDestroy.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import javax.inject.Inject
import app.mvp.PresenterActivity
import network.NetworkStateMonitor
import playback.PlayerEventListener
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.ConnectionReceiver
import app.databinding.VideoPlayerBinding
import screen.WindowHelper

class VideoPreviewActivity : PresenterActivity<Any>(), NetworkStateMonitor.Listeners.OnDisconnected {

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_WATERMARK = "extra_watermark"

        /**
         * The URL is read back in initPlayer, and the watermark flag in setupViews, where it
         * defaults to visible when absent.
         */
        fun newIntent(context: Context?, url: String?, watermarkVisible: Boolean): Intent {
            return Intent(context, VideoPreviewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_WATERMARK, watermarkVisible)
            }
        }
    }

    /**
     * Injected in onCreate and used in onResume and onPause to subscribe this activity to
     * disconnect events.
     */
    @JvmField
    @Inject
    var tracker: NetworkStateMonitor? = null

    /**
     * Created in initPlayer and released in onDestroy.
     */
    private var player: SimpleExoPlayer? = null
    private var videoPreviewBinding: VideoPlayerBinding? = null

    /**
     * Must run after onCreate has set the binding, since it attaches the player to the
     * playerPreview view before preparing the stream.
     */
    private fun initPlayer() {
        player = createPlayer()
        videoPreviewBinding!!.playerPreview.player = player
        preparePlayer(player, intent.getStringExtra(EXTRA_URL))
    }

    private fun setupViews() {
        videoPreviewBinding?.apply {
            closeButton.setOnClickListener(::onCloseButtonClick)
            root.setOnClickListener(::onRootClick)

            // Example: an intent built with watermarkVisible=false hides both the watermark text
            // and the dim layer, while an intent with no extras leaves both visible.
            var watermark = true
            intent.extras?.let {
                watermark = it.getBoolean(EXTRA_WATERMARK, true)
            }
            tvWatermark.visibility = if (watermark) View.VISIBLE else View.INVISIBLE
            viewDim.visibility = if (!watermark) View.INVISIBLE else View.VISIBLE
        }
    }


    private fun onCloseButtonClick(view: View) {
        finish()
    }

    private fun onRootClick(view: View) {
        finish()
    }

    /**
     * Prepares with position and state reset and starts as soon as enough is buffered. The
     * listener ties the activity's lifetime to playback, finishing on STATE_ENDED or on any player
     * error.
     */
    private fun preparePlayer(player: SimpleExoPlayer?, url: String?) {
        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri)
        player!!.prepare(mediaSource, true, true)
        player.playWhenReady = true
        player.addListener(object : PlayerEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    finish()
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                // The spacer is shown while the player is loading data and is removed from the
                // layout otherwise.
                videoPreviewBinding!!.spacer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                finish()
            }
        })
    }

    /**
     * finish() only schedules the close, so onCreate keeps running after this and still creates
     * the player.
     */
    private fun checkConnection() {
        if (!ConnectionReceiver.isConnected) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Adaptive track selection lets the player pick tracks using the bandwidth meter's estimates.
     */
    private fun createPlayer(): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        var player: SimpleExoPlayer = SimpleExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .setBandwidthMeter(bandwidthMeter)
            .build()
        return player
    }

    /**
     * Streams the file over HTTP as a single progressive download, and the extractors factory
     * detects the container format from the data.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val manifestDataSourceFactory = DefaultHttpDataSourceFactory("ua")
        return ProgressiveMediaSource.Factory(manifestDataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Taps, playback end, player errors, disconnects and the failed-connection check all close
     * through here, so each of them fades out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before onResume reads tracker.
        BaseApplication.componentOf(appContext())?.injectVideoPreviewActivity(this)
        videoPreviewBinding = DataBindingUtil.setContentView<VideoPlayerBinding>(this, R.layout.activity_video_preview)

        checkConnection()
        // Any exception while creating or preparing the player shows an error toast and closes the
        // screen instead of propagating.
        try {
            initPlayer()
        } catch (e: Exception) {
            Toast.makeText(this, R.string.video_playback_error, Toast.LENGTH_SHORT).show()
            finish()
        }
        setupViews()
        WindowHelper.Layout.setup(this)
        setStatusBarColor(R.color.video_preview_status_bar)
        setLightStatusBar(true)
    }

    override fun onDestroy() {
        player!!.release()
        super.onDestroy()
    }

    /**
     * Listening only while resumed keeps disconnects that happen in the background from closing
     * the screen.
     */
    override fun onPause() {
        super.onPause()
        tracker!!.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        tracker!!.addListener(this)
    }

    override fun onDisconnected() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
        finish()
    }

}
