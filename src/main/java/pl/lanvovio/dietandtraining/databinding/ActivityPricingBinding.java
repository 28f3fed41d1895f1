/*
 * Gives typed access to the toolbar, paywall container and progress bar of an inflated
 * activity_pricing view. inflate builds the view and passes it to bind, which looks up each view
 * by id and stops at the first one missing, before the private constructor stores them. It keeps
 * no dirty state and does no rebinding; the fields are fixed for the binding's lifetime.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout activity_pricing: the toolbar, the container the paywall fragments go into and the progress shown while the paywall is chosen.
 */
public final class ActivityPricingBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot as the LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final FrameLayout pricingContainer;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityPricingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout pricingContainer, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pricingContainer = pricingContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params, but left unattached so the add below
        // decides.
        View root = inflater.inflate(R.layout.activity_pricing, parent, false);
        // Here attachToParent true needs a non-null parent, since parent is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids are checked in order toolbar, pricing_container, progressBar; the first missing one
     * throws a NullPointerException naming it, so a partly filled binding is never built.
     */
    @NonNull
    public static ActivityPricingBinding bind(@NonNull View rootView) {
        MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: toolbar in activity_pricing");
        }
        FrameLayout pricingContainer = rootView.findViewById(R.id.pricing_container);
        if (pricingContainer == null) {
            throw new NullPointerException("Missing required view with ID: pricing_container in activity_pricing");
        }
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: progressBar in activity_pricing");
        }
        // The cast means the layout's top view must be a LinearLayout, else a ClassCastException.
        return new ActivityPricingBinding((LinearLayout) rootView, toolbar, pricingContainer, progressBar);
    }
}
