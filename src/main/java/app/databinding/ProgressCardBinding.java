/*
 * Holds typed references for a card layout: a linear ProgressBar, two CircularProgressIndicators,
 * several TextViews, a divider and a container FrameLayout. The generated subclass passes the
 * views in constructor order and the constructor stores them. There are no bind or inflate helpers
 * and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public final MaterialCardView card;
    /**
     * Two separate indicators; setting progress on one has no effect on the other.
     */
    public final CircularProgressIndicator circularProgress;
    public final CircularProgressIndicator circularProgressTwo;
    public final FrameLayout container;
    public final View divider;
    public final TextView firstText;
    public final TextView fourText;
    public final TextView linkText;
    public final ProgressBar progressPb;
    public final TextView reviewText;
    public final TextView subtitleText;
    public final TextView textView22;
    public final TextView titleText;

    /**
     * After the three ViewDataBinding arguments come 13 views. Each is stored once into a final
     * field, so the subclass call must list them in exactly this order.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView card, ProgressBar progressPb, CircularProgressIndicator circularProgress
            , CircularProgressIndicator circularProgressTwo, TextView titleText, TextView textView22
            , TextView fourText, TextView linkText, TextView reviewText, TextView firstText
            , TextView secondText, View divider, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.card = card;
        this.progressPb = progressPb;
        this.circularProgress = circularProgress;
        this.circularProgressTwo = circularProgressTwo;
        this.titleText = titleText;
        this.subtitleText = textView22;
        this.textView22 = fourText;
        this.fourText = linkText;
        this.linkText = reviewText;
        this.reviewText = firstText;
        this.firstText = secondText;
        this.divider = divider;
        this.container = container;
    }

}
