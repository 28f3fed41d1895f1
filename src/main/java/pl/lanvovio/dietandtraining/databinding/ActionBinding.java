/*
 * Holds the one action button of the calendar's rest-day mindfulness footer. Subclasses pass in
 * the button they found, and both inflate overloads go through inflateInternal with the footer
 * layout, so the concrete binding class is chosen by data binding.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

/**
 * Calendar footer for a rest day with mindfulness: one action button.
 */
public abstract class ActionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and is not read here.
     */
    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.item_calendar_day_off_mindfulness and binds the result in a single
        // step.
        return ViewDataBinding.<ActionBinding>inflateInternal(inflater,
                LayoutIds.item_calendar_day_off_mindfulness, root, attachToRoot, component);
    }
}
