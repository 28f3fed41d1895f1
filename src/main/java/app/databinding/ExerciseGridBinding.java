/*
 * Holds the views of a card grid as final fields set once by a subclass. The views are six
 * MaterialCardViews, five CheckableFrameLayouts, five Lottie animation views, three labels, a
 * progress bar and a frame layout. It declares no variables and no bind or inflate helper, so it
 * serves only as a typed base for a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout;

public abstract class ExerciseGridBinding extends ViewDataBinding {

    public final MaterialCardView card1;

    public final MaterialCardView card2;

    public final CheckableFrameLayout check1;

    public final LottieAnimationView anim1;

    public final MaterialCardView card3;

    public final CheckableFrameLayout check2;

    public final LottieAnimationView anim2;

    public final MaterialCardView card4;

    public final CheckableFrameLayout check3;

    public final LottieAnimationView anim3;

    public final MaterialCardView card5;

    public final CheckableFrameLayout check4;

    public final LottieAnimationView anim4;

    public final MaterialCardView card6;

    public final CheckableFrameLayout check5;

    public final LottieAnimationView anim5;

    public final TextView label1;

    public final TextView label2;

    public final ProgressBar progressBar;

    public final TextView label3;

    public final FrameLayout frameLayout;

    /**
     * Numbering is offset in the parameter list: each checkN and animN follow card(N+1). For
     * example, card2, check1 and anim1 come in that order. The same types repeat, so a subclass
     * must keep this exact sequence or the wrong card, check or animation ends up in each field.
     */
    protected ExerciseGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView card1, MaterialCardView card2, CheckableFrameLayout check1
            , LottieAnimationView anim1, MaterialCardView card3, CheckableFrameLayout check2
            , LottieAnimationView anim2, MaterialCardView card4, CheckableFrameLayout check3
            , LottieAnimationView anim3, MaterialCardView card5, CheckableFrameLayout check4
            , LottieAnimationView anim4, MaterialCardView card6, CheckableFrameLayout check5
            , LottieAnimationView anim5, TextView label1, TextView label2, ProgressBar progressBar
            , TextView label3, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card1 = card1;
        this.card2 = card2;
        this.check1 = check1;
        this.anim1 = anim1;
        this.card3 = card3;
        this.check2 = check2;
        this.anim2 = anim2;
        this.card4 = card4;
        this.check3 = check3;
        this.anim3 = anim3;
        this.card5 = card5;
        this.check4 = check4;
        this.anim4 = anim4;
        this.card6 = card6;
        this.check5 = check5;
        this.anim5 = anim5;
        this.label1 = label1;
        this.label2 = label2;
        this.progressBar = progressBar;
        this.label3 = label3;
        this.frameLayout = frameLayout;
    }
    }
