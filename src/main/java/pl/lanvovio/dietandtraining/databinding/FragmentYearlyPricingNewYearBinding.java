/*
 * Collects the New Year yearly paywall's views into one immutable object with a scrolling
 * NestedScrollView root. This layout requires one view more than the other yearly paywall
 * bindings: a title text view, checked just before the stars include. bind resolves each required
 * id in order, binds the stars include through LayoutStarsBinding, and passes all ten references
 * to the private constructor. Both inflate overloads inflate fragment_yearly_pricing_new_year and
 * then call bind, so every instance has gone through the same checks.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.databinding.LayoutStarsBinding;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Views of layout fragment_yearly_pricing_new_year that the New Year yearly paywall uses.
 */
public final class FragmentYearlyPricingNewYearBinding implements ViewBinding {

    /**
     * Private, with getRoot returning it typed as NestedScrollView so callers can scroll it
     * without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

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
     * Title view that only this yearly layout declares; bind requires it like every other view
     * here.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Binding of the included stars layout, not a raw view.
     */
    @NonNull
    public final LayoutStarsBinding stars;

    /**
     * Private, so bind is the only caller, and each argument is non-null by the time it arrives.
     */
    private FragmentYearlyPricingNewYearBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull Button btnContinue, @NonNull TextView termsOfService, @NonNull TextView privacyPolicy, @NonNull TextView paymentInfo, @NonNull RotateLoading progress, @NonNull TextView tvTitle, @NonNull LayoutStarsBinding stars) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.btnContinue = btnContinue;
        this.termsOfService = termsOfService;
        this.privacyPolicy = privacyPolicy;
        this.paymentInfo = paymentInfo;
        this.progress = progress;
        this.tvTitle = tvTitle;
        this.stars = stars;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYearlyPricingNewYearBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYearlyPricingNewYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent only supplies layout params at this step.
        View root = inflater.inflate(R.layout.fragment_yearly_pricing_new_year, parent, false);
        // With attachToParent true, parent is used here without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYearlyPricingNewYearBinding bind(@NonNull View rootView) {
        // The first id that is missing ends bind with a NullPointerException naming that id and
        // this layout, so a missing ivClose is reported before any other id is looked up.
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ivClose in fragment_yearly_pricing_new_year");
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView in fragment_yearly_pricing_new_year");
        }
        Button btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: btnContinue in fragment_yearly_pricing_new_year");
        }
        TextView termsOfService = rootView.findViewById(R.id.termsOfService);
        if (termsOfService == null) {
            throw new NullPointerException("Missing required view with ID: termsOfService in fragment_yearly_pricing_new_year");
        }
        TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        if (privacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicy in fragment_yearly_pricing_new_year");
        }
        TextView paymentInfo = rootView.findViewById(R.id.paymentInfo);
        if (paymentInfo == null) {
            throw new NullPointerException("Missing required view with ID: paymentInfo in fragment_yearly_pricing_new_year");
        }
        RotateLoading progress = rootView.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: progress in fragment_yearly_pricing_new_year");
        }
        // Checked after progress and before stars, so an error from this layout can name tvTitle
        // only when all the earlier views were found.
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle in fragment_yearly_pricing_new_year");
        }
        // Fetched as a plain View because it is the root of the included stars layout, which gets
        // its own binding below.
        View starsView = rootView.findViewById(R.id.stars);
        if (starsView == null) {
            throw new NullPointerException("Missing required view with ID: stars in fragment_yearly_pricing_new_year");
        }
        LayoutStarsBinding stars = LayoutStarsBinding.bind(starsView);
        // The cast requires the layout root to be a NestedScrollView, or a ClassCastException is
        // thrown here.
        return new FragmentYearlyPricingNewYearBinding((NestedScrollView) rootView, ivClose, recyclerView, btnContinue, termsOfService, privacyPolicy, paymentInfo, progress, tvTitle, stars);
    }
}
