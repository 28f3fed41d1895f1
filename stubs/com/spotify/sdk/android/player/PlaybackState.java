// Stand-in for the Spotify Android Player SDK's PlaybackState (not served).
package com.spotify.sdk.android.player;

public class PlaybackState {
    public final boolean isPlaying;

    public PlaybackState(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
