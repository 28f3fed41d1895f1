/*
 * Screen that hosts the playlists layout with an up button. When the tracks screen it launched
 * returns successfully, it passes the chosen playlist URI and track position back to its own
 * caller and closes.
 */
package com.jalvito.spotifyplayer.playlists;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.spotify.player.LayoutIds;
import app.spotify.player.StringIds;

public class PlaylistsActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.PLAYLISTS_ACTIVITY);

    // Set actionbar title and up navigation
    getSupportActionBar().setTitle(getString(StringIds.PLAYLISTS_TITLE));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 1338 matches the request code PlaylistsFragment uses when it starts TracksActivity through
    // this activity; only a successful result is forwarded, and a missing track position becomes
    // 0.
    if (requestCode == 1338 && resultCode == RESULT_OK) {
      Intent result = new Intent();
      result.putExtra("extra-playlist-uri", data.getStringExtra("extra-playlist-uri"));
      result.putExtra("extra-track-position", data.getIntExtra("extra-track-position", 0));
      setResult(RESULT_OK, result);
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow just closes the screen without setting a result.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
