/*
 * Gives Java code int constants for nine R.id values, each named with a spotify_ prefix in R; the
 * private constructor keeps the class from being instantiated.
 */
package app.spotify.player;

import com.maxxnation.workout_for_men.R;

/**
 * View ids of the Spotify playlist picker and player view layouts.
 */
public final class ViewIds {
    public static final int RECYCLER_VIEW = R.id.spotify_recycler_view;
    public static final int ITEM_ROOT = R.id.spotify_item_root;
    public static final int COVER_IMAGE = R.id.spotify_cover_image;
    public static final int NAME_TEXT = R.id.spotify_name_text;
    public static final int DETAILS_TEXT = R.id.spotify_details_text;
    public static final int PLAY_BUTTON = R.id.spotify_play_button;
    public static final int PAUSE_BUTTON = R.id.spotify_pause_button;
    public static final int PREVIOUS_BUTTON = R.id.spotify_previous_button;
    public static final int NEXT_BUTTON = R.id.spotify_next_button;

    /**
     * Private, so callers use only the static ids and never an instance.
     */
    private ViewIds() {}
}
