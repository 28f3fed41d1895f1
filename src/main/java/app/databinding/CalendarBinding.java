/*
 * Holds direct references to the views of a calendar layout: a header container with a title text
 * and two image views, a footer card, a progress bar, a day-of-week row, the CalendarView, an
 * empty-state text and a CalendarFooterView. A concrete subclass finds these views and passes them
 * to the protected constructor, which stores each one in a final field once ViewDataBinding has
 * been set up. Callers then read the views as fields instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendarview.CalendarView;

import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView;

public abstract class CalendarBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final TextView monthTitle;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final CardView footerCard;
    @NonNull
    public final ProgressBar pbCalendarLoading;
    @NonNull
    public final LinearLayout daysOfWeekRow;
    @NonNull
    public final CalendarView profileCalendar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final CalendarFooterView calendarFooter;

    protected CalendarBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout headerContainer, TextView monthTitle, ImageView previousButton, ImageView nextButton,
            CardView footerCard, ProgressBar pbCalendarLoading, LinearLayout daysOfWeekRow, CalendarView profileCalendar,
            TextView emptyText, CalendarFooterView calendarFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.monthTitle = monthTitle;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.footerCard = footerCard;
        this.pbCalendarLoading = pbCalendarLoading;
        this.daysOfWeekRow = daysOfWeekRow;
        this.profileCalendar = profileCalendar;
        this.emptyText = emptyText;
        this.calendarFooter = calendarFooter;
    }
}
