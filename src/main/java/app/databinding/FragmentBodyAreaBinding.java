/*
 * Abstract binding for fragment_body_area whose nineteen views are assigned once in the
 * constructor. It declares no variables, so a concrete subclass supplies the binding logic. The
 * static bind and inflate delegate to ViewDataBinding, which picks the concrete class registered
 * for the layout id through the data-binding mapper and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

/**
 * Views of the fragment_body_area layout: a card, label and highlight image per body part, the
 * body figure inside its two nested layouts, and the continue button. The data-binding mapper
 * builds CardGridBindingImpl for the layout.
 */
public abstract class FragmentBodyAreaBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView btnBelly;
    @NonNull
    public final MaterialCardView btnChest;
    @NonNull
    public final MaterialCardView btnLegs;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialCardView btnShoulder;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final FrameLayout cardsContainer;
    @NonNull
    public final ImageView ivArms;
    @NonNull
    public final ImageView ivBelly;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView ivChest;
    @NonNull
    public final ImageView ivLegs;
    @NonNull
    public final MaterialTextView tvBelly;
    @NonNull
    public final MaterialTextView tvChest;
    @NonNull
    public final MaterialTextView cardsTitle;
    @NonNull
    public final MaterialTextView tvLegs;
    @NonNull
    public final MaterialTextView tvShoulder;

    /**
     * A subclass must pass views in exactly this order, which is not grouped by type: the
     * MaterialButton actionButton sits between the MaterialCardViews btnLegs and btnShoulder.
     * Same-typed neighbours such as ivBelly and imageFour can be swapped without a compile error,
     * binding the wrong view.
     */
    protected FragmentBodyAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView btnBelly, MaterialCardView btnChest, MaterialCardView btnLegs, MaterialButton actionButton,
            MaterialCardView btnShoulder, ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
            FrameLayout cardsContainer, ImageView ivArms, ImageView ivBelly, ImageView imageFour, ImageView ivChest,
            ImageView ivLegs, MaterialTextView tvBelly, MaterialTextView tvChest, MaterialTextView cardsTitle,
            MaterialTextView tvLegs, MaterialTextView tvShoulder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBelly = btnBelly;
        this.btnChest = btnChest;
        this.btnLegs = btnLegs;
        this.actionButton = actionButton;
        this.btnShoulder = btnShoulder;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.cardsContainer = cardsContainer;
        this.ivArms = ivArms;
        this.ivBelly = ivBelly;
        this.imageFour = imageFour;
        this.ivChest = ivChest;
        this.ivLegs = ivLegs;
        this.tvBelly = tvBelly;
        this.tvChest = tvChest;
        this.cardsTitle = cardsTitle;
        this.tvLegs = tvLegs;
        this.tvShoulder = tvShoulder;
    }

    @NonNull
    public static FragmentBodyAreaBinding bind(@NonNull View view) {
        // Takes an already inflated view. The layout id tells the mapper which binding to
        // construct for it, and the result is cast down to this abstract type.
        return (FragmentBodyAreaBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_body_area);
    }

    @NonNull
    public static FragmentBodyAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates and binds in one step with the default component. attachToParent is passed
        // through to the inflater rather than handled by a manual addView.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_body_area, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
