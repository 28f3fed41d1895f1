/*
 * Holds the views of a detail screen: cards, six icons, a progress bar, a ticker view and several
 * value labels. It also carries two variables, an item of type HydrationView2 and a WaterIntake
 * progress. Both setters are abstract and implemented by a subclass, while this class reads
 * progress back only through getProgress. No bind or inflate helper is declared, so instances come
 * from the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;

import app.hydration.WaterIntake;
import ui.hydration.HydrationView2;

public abstract class TrainingDetailBinding extends ViewDataBinding {

    /**
     * Never assigned in this class, so it stays null here until a subclass sets it; unlike
     * progress, it has no getter.
     */
    protected HydrationView2 item;

    protected WaterIntake progress;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView titleView;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final CardView topCard;

    public final CardView bottomCard;

    public final MaterialCardView featuredCard;

    public final FrameLayout overlayFrame;

    /**
     * A ConstraintLayout guideline, exposed as a field even though it only positions other views.
     */
    public final Guideline guideline;

    public final ImageView iconOne;

    public final MaterialTextView headlineView;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final LinearLayout listLayout;

    public final ProgressBar progressBar;

    public final TextView captionView;

    public final TickerView tickerView;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final FrameLayout frameTwo;

    /**
     * Typed only as View, so callers must cast it or stick to View methods.
     */
    public final View viewOne;

    public final View viewTwo;

    /**
     * Twenty-seven views in a fixed order. Runs of ImageViews and TextViews sit next to each
     * other, so a subclass that shifts one argument still compiles but wires the wrong view into
     * each later field.
     */
    protected TrainingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button primaryButton, Button secondaryButton, TextView titleView
            , ConstraintLayout topLayout, ConstraintLayout bottomLayout, CardView topCard
            , CardView bottomCard, MaterialCardView featuredCard, FrameLayout overlayFrame
            , Guideline guideline, ImageView iconOne, MaterialTextView headlineView
            , ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive
            , ImageView iconSix, LinearLayout listLayout, ProgressBar progressBar
            , TextView captionView, TickerView tickerView, TextView valueOne, TextView valueTwo
            , TextView valueThree, FrameLayout frameTwo, View viewOne, View viewTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.featuredCard = featuredCard;
        this.overlayFrame = overlayFrame;
        this.guideline = guideline;
        this.iconOne = iconOne;
        this.headlineView = headlineView;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.listLayout = listLayout;
        this.progressBar = progressBar;
        this.captionView = captionView;
        this.tickerView = tickerView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.frameTwo = frameTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    /**
     * Implemented by the concrete binding; this class only declares it.
     */
    public abstract void setItem(HydrationView2 item);

    public abstract void setProgress(WaterIntake progress);

    /**
     * Returns whatever progress currently holds, which is null until a subclass stores a value.
     */
    public WaterIntake getProgress() {
        return progress;
    }
    }
