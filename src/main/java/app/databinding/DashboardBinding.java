/*
 * Keeps references to the dashboard layout's views in public final fields so callers can reach
 * them without lookups. A subclass supplies each view through the protected constructor. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * assigns every field in the order of its parameters. The class adds no behaviour of its own:
 * there is no variable, setter or rebind logic here.
 */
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

public abstract class DashboardBinding extends ViewDataBinding {
    /**
     * Public final: the reference is fixed at construction and callers read it directly, with no
     * getter in between.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clFitPlaceholder;
    @NonNull
    public final ConstraintLayout chartLayout;
    @NonNull
    public final ConstraintLayout clFitData;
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
     * piSteps and piHearts share a type, as do the two RecyclerViews and the four
     * dividers. Only parameter order tells them apart.
     */
    @NonNull
    public final CircularProgressIndicator piSteps;
    @NonNull
    public final CircularProgressIndicator piHearts;
    @NonNull
    public final RecyclerView rvSteps;
    @NonNull
    public final RecyclerView rvHearts;
    @NonNull
    public final Space spacer;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvStepsProgress;
    @NonNull
    public final TextView tvStepsGoal;
    @NonNull
    public final TextView tvHeartsProgress;
    @NonNull
    public final TextView tvHeartsGoal;
    @NonNull
    public final TextView labelText;
    /**
     * Typed as plain View, so callers get only View methods through this field; any
     * subtype-specific call needs a cast of its own.
     */
    @NonNull
    public final View viewStepsGoalIndicator;
    @NonNull
    public final View viewHeartsGoalIndicator;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;

    /**
     * Twenty-eight view arguments follow the three base ones, and callers must keep this exact
     * order. Many neighbours share a type, e.g. five ConstraintLayouts at the start and seven
     * TextViews from titleText to labelText, so a swap would compile without complaint.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout clFitPlaceholder,
            ConstraintLayout chartLayout, ConstraintLayout clFitData,
            ConstraintLayout footerLayout, CardView summaryCard, ImageView avatarImage,
            ImageView iconImage, ImageView arrowImage, LinearLayout leftColumn,
            LinearLayout rightColumn, CircularProgressIndicator piSteps,
            CircularProgressIndicator piHearts, RecyclerView rvSteps,
            RecyclerView rvHearts, Space spacer, SwitchCompat notifySwitch, TextView titleText,
            TextView subtitleText, TextView tvStepsProgress, TextView tvStepsGoal, TextView tvHeartsProgress,
            TextView tvHeartsGoal, TextView labelText, View viewStepsGoalIndicator, View viewHeartsGoalIndicator, View divider3,
            View divider4) {
        // ViewDataBinding is constructed first; the assignments after it only copy references and
        // never inspect them, so a null passed in despite @NonNull is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clFitPlaceholder = clFitPlaceholder;
        this.chartLayout = chartLayout;
        this.clFitData = clFitData;
        this.footerLayout = footerLayout;
        this.summaryCard = summaryCard;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.piSteps = piSteps;
        this.piHearts = piHearts;
        this.rvSteps = rvSteps;
        this.rvHearts = rvHearts;
        this.spacer = spacer;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvStepsProgress = tvStepsProgress;
        this.tvStepsGoal = tvStepsGoal;
        this.tvHeartsProgress = tvHeartsProgress;
        this.tvHeartsGoal = tvHeartsGoal;
        this.labelText = labelText;
        this.viewStepsGoalIndicator = viewStepsGoalIndicator;
        this.viewHeartsGoalIndicator = viewHeartsGoalIndicator;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }


}
