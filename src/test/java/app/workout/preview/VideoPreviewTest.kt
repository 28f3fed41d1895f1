package app.workout.preview

import android.os.Looper
import android.view.View
import app.testing.AppStart
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import resources.R
import java.time.Duration

/**
 * J28: an exercise's video preview loads the video's link full screen under the watermark and closes
 * itself when the stream can't be played (the media stand-in serves no real video).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewTest {
    private val server = AppStart.backend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun previewLoadsTheLinkUnderTheWatermarkAndClosesOnAStreamItCannotPlay() {
        AppStart.pointAt(server)
        val url = server.url() + "/media/ex/squats.mp4"
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java,
            VideoPreviewActivity.newIntent(BaseApplication.getInstance(), url, true)).setup().get()
        val player = preview.findViewById<PlayerView>(R.id.playerPreview).player!!
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.tvWatermark).visibility)

        // the media stand-in's bytes are read from the link, are no video, and the preview closes itself
        // (the player's thread waits on the clock, which the main looper moves on)
        assertTrue(AppStart.settle(10000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); preview.isFinishing })
        assertTrue(player.playerError!!.sourceException is UnrecognizedInputFormatException)
    }
}
