/*
 * Compound view with play, pause, previous and next buttons that forwards each click to a
 * PlayerEventListener and swaps the play and pause buttons to match the playing state. The
 * constructor inflates the layout and wires the buttons, so the listener can be set at any time
 * afterwards, and clicks while no listener is set are ignored. setPlaybackState and setPlaying
 * each show exactly one of play and pause: the one that would change the current state.
 */
package com.jalvito.spotifyplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.spotify.sdk.android.player.Metadata;
import com.spotify.sdk.android.player.PlaybackState;

import app.spotify.player.LayoutIds;
import app.spotify.player.PlayerEventListener;
import app.spotify.player.ViewIds;

public class SpotifySimplePlayerView extends FrameLayout {

  ImageView playButton;
  ImageView pauseButton;
  ImageView nextButton;
  ImageView previousButton;

  private PlaybackState playbackState;
  private PlayerEventListener eventListener;

  public SpotifySimplePlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpotifySimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }

  private void initViews() {
    // Inflating with this view as root attaches the layout's children directly, so the
    // findViewById lookups below find the new buttons.
    inflate(getContext(), LayoutIds.PLAYER_VIEW, this);

    playButton = findViewById(ViewIds.PLAY_BUTTON);
    pauseButton = findViewById(ViewIds.PAUSE_BUTTON);
    previousButton = findViewById(ViewIds.PREVIOUS_BUTTON);
    nextButton = findViewById(ViewIds.NEXT_BUTTON);

    // Each button is routed to its own handler; every handler checks for a listener, since there
    // is none until setEventListener is called.
    previousButton.setOnClickListener(this::onPreviousClicked);
    playButton.setOnClickListener(this::onPlayClicked);
    pauseButton.setOnClickListener(this::onPauseClicked);
    nextButton.setOnClickListener(this::onNextClicked);
  }

  public void setEventListener(PlayerEventListener eventListener) {
    this.eventListener = eventListener;
  }

  private void onPreviousClicked(View view) {
    if (eventListener != null) {
      eventListener.onPrevious();
    }
  }

  private void onPlayClicked(View view) {
    if (eventListener != null) {
      eventListener.onPlay();
    }
  }

  private void onPauseClicked(View view) {
    if (eventListener != null) {
      eventListener.onPause();
    }
  }

  private void onNextClicked(View view) {
    if (eventListener != null) {
      eventListener.onNext();
    }
  }

  public void setMetadata(Metadata metadata) {

  }

  public void setPlaybackState(PlaybackState playbackState) {
    this.playbackState = playbackState;
    // While playing, play is hidden and pause is shown, and the reverse when stopped; the given
    // state must be non-null and is also kept in playbackState.
    playButton.setVisibility(playbackState.isPlaying ? GONE : VISIBLE);
    pauseButton.setVisibility(playbackState.isPlaying ? VISIBLE : GONE);
  }

  public void setPlaying(boolean playing) {
    // Same visibility swap as setPlaybackState, driven by a plain flag and without storing a
    // state.
    playButton.setVisibility(playing ? GONE : VISIBLE);
    pauseButton.setVisibility(playing ? VISIBLE : GONE);
  }

}
