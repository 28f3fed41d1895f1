/*
 * Fills SpotifyApi's static profile, playlists and tracks, signs in a paid account and switches
 * Spotify on in a program's settings, answering the sign-in request with a callback code. It then
 * builds the PlaylistsActivity and TracksActivity that Robolectric recorded as started, clicks the
 * only playlist and its second track, and returns the tracks screen's result to the picker. The
 * picker's own result must carry that playlist's uri and the track position. setUp fills and
 * tearDown empties the shared static SpotifyApi state.
 */
package spotify

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.MainTabsFragment
import app.spotify.player.ViewIds
import app.testing.AppStart
import com.jalvito.spotifyplayer.playlists.PlaylistsActivity
import com.jalvito.spotifyplayer.tracks.TracksActivity
import kaaes.spotify.webapi.android.SpotifyApi
import kaaes.spotify.webapi.android.models.PlaylistSimple
import kaaes.spotify.webapi.android.models.PlaylistTrack
import kaaes.spotify.webapi.android.models.PlaylistTracksInformation
import kaaes.spotify.webapi.android.models.Track
import kaaes.spotify.webapi.android.models.UserPublic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import profile.ProfileScreens
import resources.R

/**
 * J40 (and J21): a Premium Spotify account switched on in a program's settings goes on to the playlists
 * picker, which lists the account's playlists; a track picked answers its playlist and position.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsPickerTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // Set to "premium" here and reset to null in tearDown; the trainings tab test sets "free"
        // and expects the switch to go back off.
        SpotifyApi.ME.product = "premium"
        SpotifyApi.PLAYLISTS += PlaylistSimple().apply {
            id = "pl-1"; name = "Workout Mix"; uri = "spotify:playlist:pl-1"
            owner = UserPublic().apply { id = "jan"; display_name = "Jan" }
            // total = 2 matches the two tracks stored under "pl-1" below.
            tracks = PlaylistTracksInformation().apply { total = 2 }
        }
        // Keyed by the playlist id, so the tracks screen for "pl-1" gets these two rows in this
        // order: "Warm Up" at 0 and "Push It" at 1.
        SpotifyApi.TRACKS["pl-1"] = listOf("Warm Up", "Push It").map { n -> PlaylistTrack().apply { track = Track().apply { name = n } } }
    }

    @After
    fun tearDown() {
        // The static lists and profile outlive the test, so they are emptied for later tests in
        // the same JVM.
        SpotifyApi.PLAYLISTS.clear()
        SpotifyApi.TRACKS.clear()
        SpotifyApi.ME.product = null
        server.stop()
    }

    /** From the launcher to Full Body Start's settings; Spotify's sign-in page answers with a code (the test plays its part). */
    private fun switchSpotifyOn(): NavigationActivity {
        server.state().purchase("jan@example.com", "premium_1_month")
        AppStart.signIn()
        val (activity, dashboard) = AppStart.dashboard()
        dashboard.openTrainings()
        AppStart.settle(3000)
        dashboard.openProgram(1)
        // The lambda searches the whole decor view again on each poll, since the button appears
        // only after the program loads.
        val start = { ProfileScreens.findOrNull(activity.window!!.decorView) { it is TextView && it.isShown && it.text.toString() == "Start program" } }
        AppStart.settle(5000) { start() != null }
        start()!!.performClick()
        AppStart.settle(3000) { activity.findViewById<View>(R.id.secondOptionSwitch)?.isShown == true }
        activity.findViewById<View>(R.id.secondOptionSwitch).performClick()
        // The switch starts the sign-in screen for a result. The test takes that request and
        // answers it with RESULT_OK and a callback uri carrying code-1.
        val login = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("com.maxxnation.workout_for_men://spotify-callback?code=code-1")))
        return activity
    }

    @Test
    fun aTrackPickedFromAPlaylistIsAnswered() {
        val activity = switchSpotifyOn()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        AppStart.settle(5000) { shadowOf(activity).peekNextStartedActivity()?.component?.className == PlaylistsActivity::class.java.name }
        val picker = Robolectric.buildActivity(PlaylistsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppStart.settle(3000) { AppStart.visibleTexts(picker).contains("Workout Mix") }
        assertTrue(AppStart.visibleTexts(picker).toString(), AppStart.visibleTexts(picker).contains("Workout Mix"))

        val list = picker.findViewById<RecyclerView>(app.spotify.player.ViewIds.RECYCLER_VIEW)
        // Position 0 is the only playlist seeded. findViewHolderForAdapterPosition returns null if
        // the row is not laid out, and the !! then fails the test.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.ITEM_ROOT).performClick()
        val opened = shadowOf(picker).nextStartedActivityForResult
        assertEquals(TracksActivity::class.java.name, opened.intent.component?.className)

        val tracks = Robolectric.buildActivity(TracksActivity::class.java, opened.intent).setup().get()
        // The tracks screen's content root must hold a ListView as its first child, with both
        // seeded tracks as rows.
        AppStart.settle(3000) { (tracks.window!!.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { it is ListView && it.adapter.count == 2 } }
        val rows = (tracks.window!!.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as ListView
        assertEquals("Push It", rows.adapter.getItem(1))
        // Clicks row 1, "Push It", which must finish the tracks screen with RESULT_OK.
        rows.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(tracks).resultCode)

        // Handing the tracks result to the picker with the intent it started must make the picker
        // finish at once, passing on the playlist uri and position 1.
        shadowOf(picker).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(tracks).resultIntent)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("spotify:playlist:pl-1", shadowOf(picker).resultIntent.getStringExtra("extra-playlist-uri"))
        assertEquals(1, shadowOf(picker).resultIntent.getIntExtra("extra-track-position", -1))
    }
}
