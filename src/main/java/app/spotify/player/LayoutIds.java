package app.spotify.player;

import com.maxxnation.workout_for_men.R;

/**
 * Layout resource ids of the Spotify playlist picker and player view.
 */
public final class LayoutIds {
    public static final int PLAYLISTS_ACTIVITY = R.layout.spotify_activity_playlists;
    public static final int PLAYLISTS_FRAGMENT = R.layout.spotify_fragment_playlists;
    public static final int PLAYLIST_ITEM = R.layout.spotify_item_playlist;
    public static final int PLAYER_VIEW = R.layout.spotify_view_simple_player;

    private LayoutIds() {}
}
