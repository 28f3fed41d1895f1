/*
 * Base binding for the rest-day calendar footer, holding the summary text view and the
 * CalendarEvent the layout is bound to. A subclass supplies setEvent, and getEvent returns mEvent
 * as stored. Both inflate overloads end in ViewDataBinding.inflateInternal, using the layout id
 * taken from LayoutIds. The three-argument overload fills in DataBindingUtil's default component.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.calendar.CalendarEvent;
import app.generated.LayoutIds;

/**
 * Calendar footer for a rest day: a summary text; the layout's variable is the day's event.
 */
public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView summaryText;

    /**
     * Left unset by the constructor, so it is null until something assigns it.
     */
    @Nullable
    protected CalendarEvent mEvent;

    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = summaryText;
    }

    public abstract void setEvent(@Nullable CalendarEvent event);

    @Nullable
    public CalendarEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is null when none has been registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SummaryBinding>inflateInternal(inflater,
                LayoutIds.item_calendar_day_off_empty, root, attachToRoot, component);
    }
}
