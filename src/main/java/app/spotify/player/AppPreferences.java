/*
 * Reads strings from the private SharedPreferences file "spotify_player", the file
 * SpotifyAuthHelper writes its tokens to; getInstance builds a new wrapper on each call.
 */
package app.spotify.player;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Spotify player's own preferences (the Web API access token under "token").
 */
public final class AppPreferences {

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // Uses the application context, so the wrapper keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("spotify_player", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
