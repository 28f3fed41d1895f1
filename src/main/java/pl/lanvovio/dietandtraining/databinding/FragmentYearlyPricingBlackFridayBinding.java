/*
 * Collects the Black Friday yearly paywall's views into one immutable object with a LinearLayout
 * root. Only bind creates instances: it checks each required id in turn, wraps the included stars
 * view in its own LayoutStarsBinding, and passes everything to the private constructor. Both
 * inflate overloads inflate fragment_yearly_pricing_black_friday and then call bind. Unlike a data
 * binding, there is no dirty state or rebind step, and the views are looked up once and kept.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.databinding.LayoutStarsBinding;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Views of layout fragment_yearly_pricing_black_friday that the Black Friday yearly paywall uses.
 */
public final class FragmentYearlyPricingBlackFridayBinding implements ViewBinding {

    /**
     * Private so callers reach the root only through getRoot, which gives it the concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final TextView termsOfService;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView paymentInfo;

    @NonNull
    public final RotateLoading progress;

    /**
     * Binding of the included stars layout, not a raw view; its children are reached through this
     * object.
     */
    @NonNull
    public final LayoutStarsBinding stars;

    /**
     * Private, so bind is the only way to build an instance, and it has checked every argument for
     * null before calling here.
     */
    private FragmentYearlyPricingBlackFridayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull Button btnContinue, @NonNull TextView termsOfService, @NonNull TextView privacyPolicy, @NonNull TextView paymentInfo, @NonNull RotateLoading progress, @NonNull LayoutStarsBinding stars) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.btnContinue = btnContinue;
        this.termsOfService = termsOfService;
        this.privacyPolicy = privacyPolicy;
        this.paymentInfo = paymentInfo;
        this.progress = progress;
        this.stars = stars;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYearlyPricingBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYearlyPricingBlackFridayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params for the root even though attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_yearly_pricing_black_friday, parent, false);
        // When attachToParent is true, parent is used directly here with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYearlyPricingBlackFridayBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first missing id stops bind with a
        // NullPointerException that names both the id and the layout, so later ids are not
        // checked.
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ivClose in fragment_yearly_pricing_black_friday");
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView in fragment_yearly_pricing_black_friday");
        }
        Button btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: btnContinue in fragment_yearly_pricing_black_friday");
        }
        TextView termsOfService = rootView.findViewById(R.id.termsOfService);
        if (termsOfService == null) {
            throw new NullPointerException("Missing required view with ID: termsOfService in fragment_yearly_pricing_black_friday");
        }
        TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        if (privacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicy in fragment_yearly_pricing_black_friday");
        }
        TextView paymentInfo = rootView.findViewById(R.id.paymentInfo);
        if (paymentInfo == null) {
            throw new NullPointerException("Missing required view with ID: paymentInfo in fragment_yearly_pricing_black_friday");
        }
        RotateLoading progress = rootView.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: progress in fragment_yearly_pricing_black_friday");
        }
        // The stars id marks the root of an included layout, so it is fetched as a plain View and
        // then bound separately.
        View starsView = rootView.findViewById(R.id.stars);
        if (starsView == null) {
            throw new NullPointerException("Missing required view with ID: stars in fragment_yearly_pricing_black_friday");
        }
        // Binding happens only after the null check above, so LayoutStarsBinding.bind never
        // receives a missing view from this path.
        LayoutStarsBinding stars = LayoutStarsBinding.bind(starsView);
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentYearlyPricingBlackFridayBinding((LinearLayout) rootView, ivClose, recyclerView, btnContinue, termsOfService, privacyPolicy, paymentInfo, progress, stars);
    }
}
