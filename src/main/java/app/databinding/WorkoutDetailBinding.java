/*
 * Base binding for the workout_detail layout. It exposes a scroll view, a list, a crop-centred
 * image, two WorkoutButtons views, ten text views, plain layout and divider views, two included
 * layouts held as nested bindings, and a Workout plan variable. It attaches to an already inflated
 * view: bind resolves the concrete subclass from LayoutIds.workout_detail through
 * ViewDataBinding.bind and casts the result. setPlan is abstract, so the subclass decides how a
 * Workout reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.LayoutIds;
import app.training2.Workout;

import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons;

public abstract class WorkoutDetailBinding extends ViewDataBinding {

  @NonNull
  public final WorkoutButtons buttonsFirst;

  @NonNull
  public final WorkoutButtons buttonsSecond;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * An included layout exposed as its own ErrorBinding; its views are reached through this field,
   * not as fields of this class.
   */
  @NonNull
  public final ErrorBinding infoSection;

  @NonNull
  public final CustomCropCenteredImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Also an included layout, exposed as an ItemActionBinding.
   */
  @NonNull
  public final ItemActionBinding sectionHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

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
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  /**
   * Filled only through the subclass's setPlan; the base class leaves it null.
   */
  @Nullable
  protected Workout plan;

  /**
   * Twenty-three view arguments are stored in declaration order. Ten are TextView and three are
   * plain View, so swapping two of the same type at the call site would compile and bind the wrong
   * view.
   */
  protected WorkoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorkoutButtons buttonsFirst, WorkoutButtons buttonsSecond,
      ConstraintLayout constraintFirst, ConstraintLayout constraintSecond, View viewFirst,
      View viewSecond, ErrorBinding infoSection, CustomCropCenteredImageView imageView,
      LinearLayout contentLayout, ItemActionBinding sectionHeader, NestedScrollView scrollView,
      View divider, RecyclerView recyclerView, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, TextView textNine, TextView textTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsFirst = buttonsFirst;
    this.buttonsSecond = buttonsSecond;
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.infoSection = infoSection;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.sectionHeader = sectionHeader;
    this.scrollView = scrollView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
  }

  public abstract void setPlan(@Nullable Workout plan);

  @NonNull
  public static WorkoutDetailBinding bind(@NonNull View view) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a workout_detail layout; the cast relies on the lookup by
    // LayoutIds.workout_detail returning this subclass.
    return (WorkoutDetailBinding)ViewDataBinding.bind(component, view, LayoutIds.workout_detail);
  }
}
