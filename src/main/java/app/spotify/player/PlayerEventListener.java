package app.spotify.player;

/**
 * Receives the taps on the Spotify player view's buttons.
 */
public interface PlayerEventListener {
    void onPrevious();

    void onPlay();

    void onPause();

    void onNext();
}
