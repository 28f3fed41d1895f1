/*
 * Gives typed access to the views of the workout_summary layout and binds an existing view to
 * them. Those views are header and footer rows, an action button, two constraint layouts, an
 * overlay frame, a guideline, two images and three text views. bind calls ViewDataBinding.bind
 * with the workout_summary id and casts the result, so the view must come from that layout. No
 * data variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

public abstract class WorkoutSummaryBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;

    public final MaterialButton actionButton;

    public final LinearLayout footerLayout;

    /**
     * WorkoutSummaryBindingImpl fills this field with the root of the tree and clears its tag
     * after mapping.
     */
    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout overlayLayout;

    public final Guideline guideline;

    public final ImageView iconView;

    public final ImageView badgeView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    /**
     * The three TextViews, two ConstraintLayouts and two LinearLayouts share types, so the
     * argument order here must match the subclass's casts exactly.
     */
    protected WorkoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout, MaterialButton actionButton, LinearLayout footerLayout
            , ConstraintLayout summaryLayout, ConstraintLayout contentLayout
            , FrameLayout overlayLayout, Guideline guideline, ImageView iconView, ImageView badgeView
            , TextView titleView, TextView subtitleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.guideline = guideline;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    
        /**
         * Adds DataBindingUtil's default component and forwards the call to the overload that
         * takes one.
         */
        public static WorkoutSummaryBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static WorkoutSummaryBinding bind(View view, Object component) {
            return (WorkoutSummaryBinding)ViewDataBinding.bind(component, view, LayoutIds.workout_summary);
        }
    }
