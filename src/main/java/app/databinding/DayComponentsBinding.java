/*
 * Base binding for a layout made of a constraint root, a title text, an offline text and five
 * custom section views: activity, hydration, program, wellbeing and workout. It has no variables,
 * setters or inflate helpers. DayComponentsBindingImpl supplies every view from its mapped binding
 * array, so each parameter here must line up with the cast it receives there.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.ActivityView;
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.HydrationView;
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.ProgramView;
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WellbeingView;
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WorkoutView;

public abstract class DayComponentsBinding extends ViewDataBinding {

  @NonNull
  public final ActivityView activityView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HydrationView hydrationView;

  @NonNull
  public final ProgramView programView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final WellbeingView wellbeingView;

  @NonNull
  public final WorkoutView workoutView;

  /**
   * titleText and tvOffline are both TextView, so swapping their arguments at the call site would
   * still compile and put each view in the other's field.
   */
  protected DayComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityView activityView, ConstraintLayout rootLayout, HydrationView hydrationView,
      ProgramView programView, TextView titleText, TextView tvOffline, WellbeingView wellbeingView,
      WorkoutView workoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityView = activityView;
    this.rootLayout = rootLayout;
    this.hydrationView = hydrationView;
    this.programView = programView;
    this.titleText = titleText;
    this.tvOffline = tvOffline;
    this.wellbeingView = wellbeingView;
    this.workoutView = workoutView;
  }
}
