/*
 * Base binding for the plan_cards layout. It holds three cards, a button, a frame, an image, four
 * linear layouts, seven text views and two divider views. Unlike the inflate-based bindings, it
 * attaches to an already inflated view: bind resolves the subclass for LayoutIds.plan_cards
 * through ViewDataBinding.bind and casts the result. PlanCardsBindingImpl is the subclass that
 * fills these fields and applies BindingAdapters.applySystemInsets to the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

public abstract class PlanCardsBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * Nineteen view arguments are stored in declaration order. Several share a type (three CardView,
   * four LinearLayout, seven TextView), so a misordered call still compiles and binds the wrong
   * view.
   */
  protected PlanCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, CardView cardThird, MaterialButton button,
      FrameLayout frame, ImageView imageView, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout layoutFourth, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, View dividerFirst, View dividerSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.button = button;
    this.frame = frame;
    this.imageView = imageView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
  }

  @NonNull
  public static PlanCardsBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a plan_cards layout so the lookup by LayoutIds.plan_cards
    // yields this subclass; the cast relies on that.
    return (PlanCardsBinding)ViewDataBinding.bind(component, view, LayoutIds.plan_cards);
  }
}
