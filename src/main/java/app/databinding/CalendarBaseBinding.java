/*
 * Abstract base that stores a CalendarView and a nested binding, dayItem, in public final fields.
 * The constructor sets both once, after ViewDataBinding is initialized, and the class has no
 * inflate or bind method.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.CalendarView;

public abstract class CalendarBaseBinding extends ViewDataBinding {
  public final CalendarView calendar;

  public final databinding.LayoutNetworkErrorBinding dayItem;

  protected CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, databinding.LayoutNetworkErrorBinding dayItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.dayItem = dayItem;
  }
}
