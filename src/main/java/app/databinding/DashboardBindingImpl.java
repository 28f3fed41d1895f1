/*
 * Resolves the view_sync views with findViewById on the root and passes them, by position, to the
 * DashboardBinding constructor. Each cast must match the view's real type in the layout, or
 * construction throws ClassCastException. No variables or observed fields exist. After the
 * constructor tags the root and invalidates, executeBindings only clears the dirty flag,
 * onFieldChange ignores every change and setVariable refuses every id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the view_sync layout (the Google Fit card of the profile): every view by its id, no
 * variables.
 */
public class DashboardBindingImpl extends DashboardBinding {

    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments are positional, and many neighbours share a type, so swapping two TextViews or
        // two ConstraintLayouts still compiles but binds the wrong view. An id missing from the
        // inflated tree gives null, which the cast lets through. The last four are plain Views and
        // need no cast. A localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.rootLayout),
                (ConstraintLayout) root.findViewById(R.id.clFitPlaceholder),
                (ConstraintLayout) root.findViewById(R.id.chartLayout),
                (ConstraintLayout) root.findViewById(R.id.clFitData),
                (ConstraintLayout) root.findViewById(R.id.footerLayout),
                (CardView) root.findViewById(R.id.summaryCard),
                (ImageView) root.findViewById(R.id.avatarImage),
                (ImageView) root.findViewById(R.id.iconImage),
                (ImageView) root.findViewById(R.id.arrowImage),
                (LinearLayout) root.findViewById(R.id.leftColumn),
                (LinearLayout) root.findViewById(R.id.rightColumn),
                (CircularProgressIndicator) root.findViewById(R.id.piSteps),
                (CircularProgressIndicator) root.findViewById(R.id.piHearts),
                (RecyclerView) root.findViewById(R.id.rvSteps),
                (RecyclerView) root.findViewById(R.id.rvHearts),
                (Space) root.findViewById(R.id.spacer),
                (SwitchCompat) root.findViewById(R.id.notifySwitch),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.subtitleText),
                (TextView) root.findViewById(R.id.tvStepsProgress),
                (TextView) root.findViewById(R.id.tvStepsGoal),
                (TextView) root.findViewById(R.id.tvHeartsProgress),
                (TextView) root.findViewById(R.id.tvHeartsGoal),
                (TextView) root.findViewById(R.id.labelText),
                root.findViewById(R.id.viewStepsGoalIndicator),
                root.findViewById(R.id.viewHeartsGoalIndicator),
                root.findViewById(R.id.divider3),
                root.findViewById(R.id.divider4));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets 1. executeBindings resets it to 0,
     * which hasPendingBindings reports as nothing pending.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays set until that pass or an executePendingBindings call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
