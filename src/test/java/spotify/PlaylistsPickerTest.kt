package spotify

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J40: the Spotify playlists picker lists the account's playlists; a track picked answers its playlist and position. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsPickerTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        SpotifyApi.PLAYLISTS += PlaylistSimple().apply {
            id = "pl-1"; name = "Workout Mix"; uri = "spotify:playlist:pl-1"
            owner = UserPublic().apply { id = "jan"; display_name = "Jan" }
            tracks = PlaylistTracksInformation().apply { total = 2 }
        }
        SpotifyApi.TRACKS["pl-1"] = listOf("Warm Up", "Push It").map { n -> PlaylistTrack().apply { track = Track().apply { name = n } } }
        // The Spotify login's access token, where the player keeps it.
        RuntimeEnvironment.getApplication().getSharedPreferences("spotify_player", Context.MODE_PRIVATE)
            .edit().putString("token", "spotify-token").commit()
    }

    @After
    fun tearDown() {
        SpotifyApi.PLAYLISTS.clear()
        SpotifyApi.TRACKS.clear()
        server.stop()
    }

    @Test
    fun aTrackPickedFromAPlaylistIsAnswered() {
        val picker = Robolectric.buildActivity(PlaylistsActivity::class.java).setup().get()
        AppStart.settle(3000) { AppStart.visibleTexts(picker).contains("Workout Mix") }
        assertTrue(AppStart.visibleTexts(picker).toString(), AppStart.visibleTexts(picker).contains("Workout Mix"))

        val list = picker.findViewById<RecyclerView>(app.spotify.player.ViewIds.RECYCLER_VIEW)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.ITEM_ROOT).performClick()
        val opened = shadowOf(picker).nextStartedActivityForResult
        assertEquals(TracksActivity::class.java.name, opened.intent.component?.className)

        val tracks = Robolectric.buildActivity(TracksActivity::class.java, opened.intent).setup().get()
        AppStart.settle(3000) { (tracks.window!!.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { it is ListView && it.adapter.count == 2 } }
        val rows = (tracks.window!!.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as ListView
        assertEquals("Push It", rows.adapter.getItem(1))
        rows.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(tracks).resultCode)

        shadowOf(picker).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(tracks).resultIntent)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("spotify:playlist:pl-1", shadowOf(picker).resultIntent.getStringExtra("extra-playlist-uri"))
        assertEquals(1, shadowOf(picker).resultIntent.getIntExtra("extra-track-position", -1))
    }
}
