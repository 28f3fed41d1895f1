/*
 * Lists the signed-in user's playlists. Once its view is created, it wires a PlaylistsAdapter to
 * the recycler view and asks the Spotify Web API for the user's playlists, using the token stored
 * in app preferences. The returned page is appended to the adapter. Tapping a playlist opens
 * TracksActivity with the owner id, playlist id and URI, started from the host activity so that
 * PlaylistsActivity receives the result.
 */
package com.jalvito.spotifyplayer.playlists;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spotify.player.AppPreferences;
import app.spotify.player.LayoutIds;
import app.spotify.player.ViewIds;

import com.jalvito.spotifyplayer.tracks.TracksActivity;

import kaaes.spotify.webapi.android.models.Pager;
import kaaes.spotify.webapi.android.models.PlaylistSimple;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import kaaes.spotify.webapi.android.SpotifyApi;

public class PlaylistsFragment extends Fragment {

  RecyclerView recyclerView;
  private PlaylistsAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.PLAYLISTS_FRAGMENT, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    recyclerView = view.findViewById(ViewIds.RECYCLER_VIEW);

    adapter = new PlaylistsAdapter(getActivity());
    // The adapter has to exist before the request below, because the success callback appends to
    // it.
    adapter.setOnPlaylistClickListener(this::openTracks);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    SpotifyApi builder = new SpotifyApi();
    // Reads the token saved under "token" in app preferences to authorize the playlist request.
    String accessToken = AppPreferences.getInstance(getActivity())
        .getString("token", "");
    builder.setAccessToken(accessToken);

    // The call runs asynchronously, and only the single page it returns is loaded; no further
    // pages are requested.
    builder.getService().getMyPlaylists(new Callback<Pager<PlaylistSimple>>() {
      @Override
      public void success(Pager<PlaylistSimple> simplePager, Response response) {
        PlaylistsFragment.this.adapter.addPlaylists(simplePager.items);
      }

      @Override
      public void failure(RetrofitError error) {
        // The fragment may be detached by the time the response arrives, so the toast is shown
        // only while an activity is attached.
        if (getActivity() != null) {
          Toast.makeText(getActivity(), "Could not load playlists", Toast.LENGTH_LONG).show();
        }
      }
    });

  }

  private void openTracks(PlaylistSimple playlist) {
    Intent intent = new Intent(getActivity(), TracksActivity.class);
    intent.putExtra("extra-user-id", playlist.owner.id);
    intent.putExtra("extra-playlist-id", playlist.id);
    intent.putExtra("extra-playlist-uri", playlist.uri);
    // Starting from the activity instead of the fragment sends the result to the activity's
    // onActivityResult under request code 1338.
    getActivity().startActivityForResult(intent, 1338);
  }
}
