/*
 * Abstract base that keeps six views in public final fields set once by the constructor, among
 * them a card, a thumbnail and an ExoPlayer PlayerView. It also holds a playerModel variable of
 * type TutorialStep.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import tutorial.TutorialStep;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CardView card;

  public final ImageView thumbnail;

  public final PlayerView playerView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * No setter is declared in this class, so only subclasses or code in the same package assign it.
   */
  protected TutorialStep playerModel;

  protected PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView card, ImageView thumbnail, PlayerView playerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.thumbnail = thumbnail;
    this.playerView = playerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
