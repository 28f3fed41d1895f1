/*
 * Abstract binding for view_workout_stats that holds eight views, all assigned once in the
 * constructor. It declares no variables and no binding logic, so executeBindings and the
 * dirty-flag handling belong to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The statistics of a completed workout (layout view_workout_stats, included as the footer of the
 * completed section): title, subtitle, icon, exercise count with its unit, duration and speed.
 */
public abstract class FooterView extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView detailText;

    /**
     * A subclass must pass the views in this parameter order. Seven of the eight are TextViews, so
     * swapping two of them compiles but silently binds the wrong view.
     */
    protected FooterView(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText,
            TextView unitText, TextView durationText, TextView countText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.unitText = unitText;
        this.durationText = durationText;
        this.countText = countText;
        this.detailText = detailText;
    }
}
