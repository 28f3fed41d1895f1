package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Dashboard screen views, fixed at construction. No bind or inflate helper is declared here.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout chartLayout;
    @NonNull
    public final ConstraintLayout statsLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;
    /**
     * progressBar and syncProgress share a type, as do the two RecyclerViews and the four
     * dividers. Only parameter order tells them apart.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final CircularProgressIndicator syncProgress;
    @NonNull
    public final RecyclerView activityList;
    @NonNull
    public final RecyclerView goalList;
    @NonNull
    public final Space spacer;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;

    /**
     * Every argument is stored by position. Five ConstraintLayouts, seven TextViews and four plain
     * Views sit next to each other, so a reordered argument still compiles and binds the wrong
     * widget.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            ConstraintLayout chartLayout, ConstraintLayout statsLayout,
            ConstraintLayout footerLayout, CardView summaryCard, ImageView avatarImage,
            ImageView iconImage, ImageView arrowImage, LinearLayout leftColumn,
            LinearLayout rightColumn, CircularProgressIndicator progressBar,
            CircularProgressIndicator syncProgress, RecyclerView activityList,
            RecyclerView goalList, Space spacer, SwitchCompat notifySwitch, TextView titleText,
            TextView subtitleText, TextView valueText, TextView captionText, TextView badgeText,
            TextView timeText, TextView labelText, View divider1, View divider2, View divider3,
            View divider4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.chartLayout = chartLayout;
        this.statsLayout = statsLayout;
        this.footerLayout = footerLayout;
        this.summaryCard = summaryCard;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.progressBar = progressBar;
        this.syncProgress = syncProgress;
        this.activityList = activityList;
        this.goalList = goalList;
        this.spacer = spacer;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }


}
