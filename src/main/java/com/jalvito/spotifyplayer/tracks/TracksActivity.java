/*
 * Builds a bare ListView screen, fetches the tracks of one playlist using the stored access token,
 * and returns the tapped row through setResult. The user id and playlist id extras select the
 * request, and the playlist uri extra is only passed back to the caller. Rows appear only when the
 * request succeeds, one row per returned item in page order. So a row position is the item's index
 * in the returned page.
 */
package com.jalvito.spotifyplayer.tracks;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.models.Pager;
import kaaes.spotify.webapi.android.models.PlaylistTrack;

import app.spotify.player.AppPreferences;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the tracks of the playlist given by PlaylistsFragment; a tapped track returns the playlist
 * uri and the track's position to the caller.
 */
public class TracksActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ListView listView = new ListView(this);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    listView.setAdapter(adapter);
    setContentView(listView);

    // Read once and captured by the click listener, so the result carries back the uri the caller
    // sent. It is null if the caller left it out.
    String playlistUri = getIntent().getStringExtra("extra-playlist-uri");
    listView.setOnItemClickListener((parent, view, position, id) -> {
      Intent result = new Intent();
      result.putExtra("extra-playlist-uri", playlistUri);
      // The row position equals the index in pager.items, because the loop below adds exactly one
      // row per item.
      result.putExtra("extra-track-position", position);
      setResult(RESULT_OK, result);
      finish();
    });

    SpotifyApi api = new SpotifyApi();
    // The token is read from the app preferences under the key "token" and used as is.
    api.setAccessToken(AppPreferences.getInstance(this).getString("token", ""));
    api.getService().getPlaylistTracks(getIntent().getStringExtra("extra-user-id"),
        getIntent().getStringExtra("extra-playlist-id"), new Callback<Pager<PlaylistTrack>>() {
          @Override
          public void success(Pager<PlaylistTrack> pager, Response response) {
            // Only the items of the single returned page are added; no further page is requested
            // here.
            for (PlaylistTrack item : pager.items) {
              // A null track still gets an empty row, so row positions stay aligned with item
              // indexes.
              adapter.add(item.track != null ? item.track.name : "");
            }
          }

          @Override
          public void failure(RetrofitError error) {
            // On failure the list stays empty and the activity stays open, with no result set,
            // until the user leaves.
            Toast.makeText(TracksActivity.this, "Could not load tracks", Toast.LENGTH_LONG).show();
          }
        });
  }
}
