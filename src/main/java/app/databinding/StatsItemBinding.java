/*
 * Holds an ImageView, a ConstraintLayout and four TextViews as public final fields set once by the
 * protected constructor. titleText, valueText, captionText and unitText are all TextViews, so a
 * caller that passes them in the wrong order gets no compile error.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView unitText;

    protected StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, ConstraintLayout rootLayout, TextView titleText,
            TextView valueText, TextView captionText, TextView unitText) {
        // Base ViewDataBinding setup comes first; the assignments after it only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.unitText = unitText;
    }
}
