/*
 * Declares typed fields for a loading layout: an icon, a Lottie animation view and a header text.
 * The binding logic is left to a subclass that passes these views to the protected constructor.
 * bind and inflate go through the data-binding library, which picks the binding class registered
 * for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.generated.LayoutIds;

/**
 * Views of the fragment_onboarding_loading layout: the loading animation, the icon shown when it
 * ends and the header. The data-binding mapper builds AnimationBindingImpl for the layout.
 */
public abstract class FragmentOnboardingLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LottieAnimationView lavAnimation;
    @NonNull
    public final TextView tvLoadingHeader;

    protected FragmentOnboardingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, LottieAnimationView lavAnimation, TextView tvLoadingHeader) {
        // _localFieldCount is passed on unchanged; the subclass decides how many observed fields
        // it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.lavAnimation = lavAnimation;
        this.tvLoadingHeader = tvLoadingHeader;
    }

    @NonNull
    public static FragmentOnboardingLoadingBinding bind(@NonNull View view) {
        // The cast holds only if the library maps this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (FragmentOnboardingLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_onboarding_loading);
    }

    @NonNull
    public static FragmentOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the library, which gets attachToParent directly.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_onboarding_loading, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
