/*
 * Holds the views of the fragment_special_offer_new_year layout under a scrolling root and writes
 * offer data into them directly. bind resolves every required id and fails on the first one
 * absent. Both inflate overloads reach bind after inflating. Each setter records its argument in a
 * private field and sets the linked text view at once, so getters echo the stored value and never
 * read the views. A null argument empties the text it feeds, and nothing is deferred to a later
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.billing.ProductVariant.SaleProduct;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Views of layout fragment_special_offer_new_year; setting purchaseState, skuDetails or a countdown part shows it at once.
 */
public final class FragmentSpecialOfferNewYearBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to NestedScrollView, so the layout root must
     * be one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivConfetti;

    @NonNull
    public final LinearLayout llOfferContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Button btBuy;

    @NonNull
    public final TextView termsOfService;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView paymentInfo;

    /**
     * RotateLoading indicator exposed for callers; no method here changes its visibility.
     */
    @NonNull
    public final RotateLoading progress;

    @NonNull
    public final TextView offerTitleText;

    @NonNull
    public final TextView offerDescriptionText;

    @NonNull
    public final TextView offerPriceText;

    @NonNull
    public final TextView offerRegularPriceText;

    /**
     * hoursText, minutesText and secondsText are filled only by setPriceText, setPeriodText and
     * setDescriptionText respectively.
     */
    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView minutesText;

    @NonNull
    public final TextView secondsText;

    /**
     * The product last given to setPurchaseState, the source of the title and description texts.
     */
    @Nullable
    private SaleProduct purchaseState;

    /**
     * The store details last given to setSkuDetails, the source of both price texts.
     */
    @Nullable
    private SkuDetailsModel skuDetails;

    /**
     * Echoed by getPriceText; the on-screen copy is in hoursText.
     */
    @Nullable
    private String priceText;

    /**
     * Echoed by getPeriodText; the on-screen copy is in minutesText.
     */
    @Nullable
    private String periodText;

    /**
     * Echoed by getDescriptionText; the on-screen copy is in secondsText.
     */
    @Nullable
    private String descriptionText;

    /**
     * Reachable only through bind, so every view argument has already passed its null check.
     */
    private FragmentSpecialOfferNewYearBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivConfetti, @NonNull LinearLayout llOfferContent, @NonNull ImageView ivClose, @NonNull Button btBuy, @NonNull TextView termsOfService, @NonNull TextView privacyPolicy, @NonNull TextView paymentInfo, @NonNull RotateLoading progress, @NonNull TextView offerTitleText, @NonNull TextView offerDescriptionText, @NonNull TextView offerPriceText, @NonNull TextView offerRegularPriceText, @NonNull TextView hoursText, @NonNull TextView minutesText, @NonNull TextView secondsText) {
        this.rootView = rootView;
        this.ivConfetti = ivConfetti;
        this.llOfferContent = llOfferContent;
        this.ivClose = ivClose;
        this.btBuy = btBuy;
        this.termsOfService = termsOfService;
        this.privacyPolicy = privacyPolicy;
        this.paymentInfo = paymentInfo;
        this.progress = progress;
        this.offerTitleText = offerTitleText;
        this.offerDescriptionText = offerDescriptionText;
        this.offerPriceText = offerPriceText;
        this.offerRegularPriceText = offerRegularPriceText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @Nullable
    public SaleProduct getPurchaseState() {
        return purchaseState;
    }

    /**
     * Both texts come from one product; passing null clears offerTitleText and
     * offerDescriptionText together.
     */
    public void setPurchaseState(@Nullable SaleProduct value) {
        this.purchaseState = value;
        offerTitleText.setText(value != null ? value.getProductCardTitle() : null);
        offerDescriptionText.setText(value != null ? value.getShortDescription() : null);
    }

    @Nullable
    public SkuDetailsModel getSkuDetails() {
        return skuDetails;
    }

    /**
     * Worked cases: 1990000 introductory micros gives getIntroductoryPrice in offerPriceText and
     * getPrice in offerRegularPriceText. 0 micros gives getPrice in offerPriceText and an empty
     * regular text. Null details empty both texts.
     */
    public void setSkuDetails(@Nullable SkuDetailsModel value) {
        this.skuDetails = value;
        // The offer price is the introductory one when the store gives one; the regular price stands beside it.
        offerPriceText.setText(value == null ? null : (value.getIntroductoryPriceAmountMicros() > 0 ? value.getIntroductoryPrice() : value.getPrice()));
        // The regular text is set only beside a positive introductory amount, so the regular price
        // is never shown in both views.
        offerRegularPriceText.setText(value == null || value.getIntroductoryPriceAmountMicros() <= 0 ? null : value.getPrice());
    }

    @Nullable
    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(@Nullable String value) {
        this.priceText = value;
        // The string appears in hoursText and is returned unchanged by getPriceText.
        hoursText.setText(value);
    }

    @Nullable
    public String getPeriodText() {
        return periodText;
    }

    public void setPeriodText(@Nullable String value) {
        this.periodText = value;
        // The string appears in minutesText and is returned unchanged by getPeriodText.
        minutesText.setText(value);
    }

    @Nullable
    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(@Nullable String value) {
        this.descriptionText = value;
        // The string appears in secondsText and is returned unchanged by getDescriptionText.
        secondsText.setText(value);
    }

    @NonNull
    public static FragmentSpecialOfferNewYearBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a root with no parent layout params that is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpecialOfferNewYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the parent as a layout-params source only; attaching happens in the
        // next step.
        View root = inflater.inflate(R.layout.fragment_special_offer_new_year, parent, false);
        // There is no null check on parent, so passing true requires a real parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The views are searched under root, so whether it was attached does not affect the
        // lookup.
        return bind(root);
    }

    /**
     * Resolves the views in declaration order and throws NullPointerException with the first
     * missing id. For example, if progress is absent, the eight lookups before it succeed and the
     * error names progress.
     */
    @NonNull
    public static FragmentSpecialOfferNewYearBinding bind(@NonNull View rootView) {
        ImageView ivConfetti = rootView.findViewById(R.id.ivConfetti);
        if (ivConfetti == null) {
            throw new NullPointerException("Missing required view with ID: ivConfetti in fragment_special_offer_new_year");
        }
        LinearLayout llOfferContent = rootView.findViewById(R.id.llOfferContent);
        if (llOfferContent == null) {
            throw new NullPointerException("Missing required view with ID: llOfferContent in fragment_special_offer_new_year");
        }
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ivClose in fragment_special_offer_new_year");
        }
        Button btBuy = rootView.findViewById(R.id.btBuy);
        if (btBuy == null) {
            throw new NullPointerException("Missing required view with ID: btBuy in fragment_special_offer_new_year");
        }
        TextView termsOfService = rootView.findViewById(R.id.termsOfService);
        if (termsOfService == null) {
            throw new NullPointerException("Missing required view with ID: termsOfService in fragment_special_offer_new_year");
        }
        TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        if (privacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicy in fragment_special_offer_new_year");
        }
        TextView paymentInfo = rootView.findViewById(R.id.paymentInfo);
        if (paymentInfo == null) {
            throw new NullPointerException("Missing required view with ID: paymentInfo in fragment_special_offer_new_year");
        }
        RotateLoading progress = rootView.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: progress in fragment_special_offer_new_year");
        }
        TextView offerTitleText = rootView.findViewById(R.id.offerTitleText);
        if (offerTitleText == null) {
            throw new NullPointerException("Missing required view with ID: offerTitleText in fragment_special_offer_new_year");
        }
        TextView offerDescriptionText = rootView.findViewById(R.id.offerDescriptionText);
        if (offerDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: offerDescriptionText in fragment_special_offer_new_year");
        }
        TextView offerPriceText = rootView.findViewById(R.id.offerPriceText);
        if (offerPriceText == null) {
            throw new NullPointerException("Missing required view with ID: offerPriceText in fragment_special_offer_new_year");
        }
        TextView offerRegularPriceText = rootView.findViewById(R.id.offerRegularPriceText);
        if (offerRegularPriceText == null) {
            throw new NullPointerException("Missing required view with ID: offerRegularPriceText in fragment_special_offer_new_year");
        }
        TextView hoursText = rootView.findViewById(R.id.hoursText);
        if (hoursText == null) {
            throw new NullPointerException("Missing required view with ID: hoursText in fragment_special_offer_new_year");
        }
        TextView minutesText = rootView.findViewById(R.id.minutesText);
        if (minutesText == null) {
            throw new NullPointerException("Missing required view with ID: minutesText in fragment_special_offer_new_year");
        }
        TextView secondsText = rootView.findViewById(R.id.secondsText);
        if (secondsText == null) {
            throw new NullPointerException("Missing required view with ID: secondsText in fragment_special_offer_new_year");
        }
        // The root is cast rather than found, so a layout whose root is not a NestedScrollView
        // fails here with ClassCastException.
        return new FragmentSpecialOfferNewYearBinding((NestedScrollView) rootView, ivConfetti, llOfferContent, ivClose, btBuy, termsOfService, privacyPolicy, paymentInfo, progress, offerTitleText, offerDescriptionText, offerPriceText, offerRegularPriceText, hoursText, minutesText, secondsText);
    }
}
