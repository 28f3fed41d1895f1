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
 * Binds the fragment_onboarding_loading layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentOnboardingLoadingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView animationText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageView animationImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavAnimation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoadingHeader;

    public FragmentOnboardingLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.animationText = root.findViewById(R.id.animationText);
        this.animationView = root.findViewById(R.id.animationView);
        this.animationImage = root.findViewById(R.id.animationImage);
        this.lavAnimation = root.findViewById(R.id.lavAnimation);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvLoadingHeader = root.findViewById(R.id.tvLoadingHeader);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentOnboardingLoadingBinding bind(@NonNull View view) {
        return new FragmentOnboardingLoadingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_onboarding_loading, parent, false);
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
