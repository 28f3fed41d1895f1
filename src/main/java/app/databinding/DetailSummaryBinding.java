/*
 * Holds typed references to the 19 views of a summary layout, so callers can reach them without
 * findViewById. A generated subclass passes the views through the constructor, which only stores
 * them. The class has no inflate or bind helper, no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailSummaryBinding extends ViewDataBinding {
    public final MaterialButton buttonSubmit;
    public final MaterialCardView cardView;
    public final FrameLayout flProgramTitle;
    public final ConstraintLayout programLayout;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    public final ProgressBar pbProgram;
    public final MaterialTextView timingText;
    public final MaterialTextView titleText;
    public final MaterialTextView tvCalories;
    public final MaterialTextView tvExercise;
    public final MaterialTextView tvName;
    public final MaterialTextView tvNext;
    public final MaterialTextView tvProgram;
    public final MaterialTextView tvRate;
    public final MaterialTextView tvReviews;
    public final MaterialTextView tvStar;
    public final MaterialTextView tvStatus;

    /**
     * The views come after the three ViewDataBinding arguments, in the order listed. Each is
     * stored by position rather than by parameter name: rightTime fills tvCalories, aBaby fills
     * tvName and minutesText fills titleText. A changed order in the subclass call would silently
     * swap views.
     */
    protected DetailSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonSubmit, MaterialTextView timingText, ConstraintLayout layout,
                                   MaterialCardView cardView, LinearLayout leftDot, LinearLayout centerDot, LinearLayout rightDot, ProgressBar progressBar, MaterialTextView textView, MaterialTextView rightTime, MaterialTextView aBaby, MaterialTextView activitiesProg, MaterialTextView secondsText, MaterialTextView minutesText, MaterialTextView hoursText, MaterialTextView leftTime, MaterialTextView centerTime, MaterialTextView nextTimingText, FrameLayout flGroup) {
        // Hands the local field count to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);

        this.buttonSubmit = buttonSubmit;
        this.timingText = timingText;
        this.programLayout = layout;
        this.cardView = cardView;
        this.ll2 = leftDot;
        this.ll3 = centerDot;
        this.ll4 = rightDot;

        // All fields are final and set only here, so the references never change after
        // construction.
        this.pbProgram = progressBar;

        this.tvStatus = textView;

        this.tvCalories = rightTime;
        this.tvName = aBaby;

        this.tvExercise = activitiesProg;

        this.tvReviews = secondsText;
        this.titleText = minutesText;
        this.tvRate = hoursText;
        this.tvNext = leftTime;
        this.tvProgram = centerTime;
        this.tvStar = nextTimingText;
        this.flProgramTitle = flGroup;

    }


}
