/*
 * Holds typed references for a card layout. Four are plain views: the card, a loading ProgressBar,
 * a title TextView and the vInactive FrameLayout. The other seven are bindings of included
 * layouts, each with its own views. The constructor only stores what the generated subclass
 * passes, and the class holds no logic for choosing which section is visible.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ProgressBar pbLoading;
    public final TextView tvTitle;
    /**
     * Apart from vInactive, the v-prefixed fields are bindings, not views; their views are reached
     * through their own fields or getRoot().
     */
    public final FooterBinding vCompleted;
    public final FrameLayout vInactive;
    public final ButtonBarBinding2 vNoSubscription;
    public final ButtonContainerBinding vNotPlanned;
    public final BaseEmptyLinearBinding vNotPlannedPast;
    public final ButtonCardBinding vPlanned;
    public final StatsItemBinding vResting;
    public final ButtonTextGeneratedBinding vScheduleNew;

    /**
     * The workout card of the day plan: one included section per workout state, only one shown at
     * a time, under the inactive overlay and the loading spinner.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, ProgressBar pbLoading, TextView tvTitle, FooterBinding vCompleted,
            FrameLayout vInactive, ButtonBarBinding2 vNoSubscription, ButtonContainerBinding vNotPlanned,
            BaseEmptyLinearBinding vNotPlannedPast, ButtonCardBinding vPlanned, StatsItemBinding vResting,
            ButtonTextGeneratedBinding vScheduleNew) {
        // Each reference is assigned once, so all fields are final and fixed for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.pbLoading = pbLoading;
        this.tvTitle = tvTitle;
        this.vCompleted = vCompleted;
        this.vInactive = vInactive;
        this.vNoSubscription = vNoSubscription;
        this.vNotPlanned = vNotPlanned;
        this.vNotPlannedPast = vNotPlannedPast;
        this.vPlanned = vPlanned;
        this.vResting = vResting;
        this.vScheduleNew = vScheduleNew;
    }
}
