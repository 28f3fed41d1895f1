package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_body_area layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentBodyAreaBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView cardsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardsLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardsInnerLayout;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final android.widget.ImageView fifthImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView firstCardText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondCardText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView thirdCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView thirdCardText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView fourthCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fourthCardText;
    @NonNull
    public final android.widget.FrameLayout cardsContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton cardsButton;
    @NonNull
    public final android.widget.LinearLayout layoutOne;
    @NonNull
    public final android.widget.LinearLayout layoutTwo;
    @NonNull
    public final android.widget.FrameLayout layoutThree;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnChest;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvChest;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivChest;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnShoulder;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvShoulder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArms;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnBelly;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvBelly;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBelly;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnLegs;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLegs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLegs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFour;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    public FragmentBodyAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.cardsTitle = root.findViewById(R.id.cardsTitle);
        this.cardsLayout = root.findViewById(R.id.cardsLayout);
        this.cardsInnerLayout = root.findViewById(R.id.cardsInnerLayout);
        this.firstImage = root.findViewById(R.id.firstImage);
        this.secondImage = root.findViewById(R.id.secondImage);
        this.thirdImage = root.findViewById(R.id.thirdImage);
        this.fourthImage = root.findViewById(R.id.fourthImage);
        this.fifthImage = root.findViewById(R.id.fifthImage);
        this.firstCard = root.findViewById(R.id.firstCard);
        this.firstCardText = root.findViewById(R.id.firstCardText);
        this.secondCard = root.findViewById(R.id.secondCard);
        this.secondCardText = root.findViewById(R.id.secondCardText);
        this.thirdCard = root.findViewById(R.id.thirdCard);
        this.thirdCardText = root.findViewById(R.id.thirdCardText);
        this.fourthCard = root.findViewById(R.id.fourthCard);
        this.fourthCardText = root.findViewById(R.id.fourthCardText);
        this.cardsContainer = root.findViewById(R.id.cardsContainer);
        this.cardsButton = root.findViewById(R.id.cardsButton);
        this.layoutOne = root.findViewById(R.id.layoutOne);
        this.layoutTwo = root.findViewById(R.id.layoutTwo);
        this.layoutThree = root.findViewById(R.id.layoutThree);
        this.btnChest = root.findViewById(R.id.btnChest);
        this.tvChest = root.findViewById(R.id.tvChest);
        this.ivChest = root.findViewById(R.id.ivChest);
        this.btnShoulder = root.findViewById(R.id.btnShoulder);
        this.tvShoulder = root.findViewById(R.id.tvShoulder);
        this.ivArms = root.findViewById(R.id.ivArms);
        this.btnBelly = root.findViewById(R.id.btnBelly);
        this.tvBelly = root.findViewById(R.id.tvBelly);
        this.ivBelly = root.findViewById(R.id.ivBelly);
        this.btnLegs = root.findViewById(R.id.btnLegs);
        this.tvLegs = root.findViewById(R.id.tvLegs);
        this.ivLegs = root.findViewById(R.id.ivLegs);
        this.imageFour = root.findViewById(R.id.imageFour);
        this.actionButton = root.findViewById(R.id.actionButton);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBodyAreaBinding bind(@NonNull View view) {
        return new FragmentBodyAreaBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentBodyAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBodyAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_body_area, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
