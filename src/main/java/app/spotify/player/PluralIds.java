package app.spotify.player;

import com.maxxnation.workout_for_men.R;

/**
 * Plurals resource ids of the Spotify playlist picker.
 */
public final class PluralIds {
    public static final int TRACK_COUNT = R.plurals.spotify_playlist_track_count;

    private PluralIds() {}
}
