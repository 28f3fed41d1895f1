package app.spotify.player;

import com.maxxnation.workout_for_men.R;

/**
 * String resource ids of the Spotify playlist picker.
 */
public final class StringIds {
    public static final int PLAYLISTS_TITLE = R.string.spotify_playlists_title;
    public static final int BY_OWNER = R.string.spotify_playlist_by_owner;

    private StringIds() {}
}
