/*
 * Holds the views of the fragment_special_offer_classic layout, found once by bind, and pushes
 * offer data straight into them. bind checks every required id in turn and throws on the first one
 * missing. inflate builds the view and delegates to bind. Each setter stores its value in a
 * private field and writes the matching text view at once, so a getter returns the last value set
 * rather than reading the view. There is no rebind pass or dirty state, and a null value clears
 * the text it drives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.billing.ProductVariant.SaleProduct;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Views of layout fragment_special_offer_classic; setting state, skuDetails or a countdown part shows it at once.
 */
public final class FragmentSpecialOfferClassicBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot. bind casts the given view to FrameLayout, so the root
     * must be one.
     */
    @NonNull
    private final FrameLayout rootView;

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
     * Loading indicator of the RotateLoading type; nothing in this class shows or hides it.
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
     * The three countdown views are written only by setPriceText, setCurrencyText and
     * setDescriptionText, which feed hours, minutes and seconds in that order.
     */
    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView minutesText;

    @NonNull
    public final TextView secondsText;

    /**
     * The last product passed to setState. It drives the title and description texts.
     */
    @Nullable
    private SaleProduct state;

    /**
     * The last store details passed to setSkuDetails. They drive both price texts.
     */
    @Nullable
    private SkuDetailsModel skuDetails;

    /**
     * Kept only to answer getPriceText; the text on screen lives in hoursText.
     */
    @Nullable
    private String priceText;

    @Nullable
    private String currencyText;

    @Nullable
    private String descriptionText;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private FragmentSpecialOfferClassicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivConfetti, @NonNull LinearLayout llOfferContent, @NonNull ImageView ivClose, @NonNull Button btBuy, @NonNull TextView termsOfService, @NonNull TextView privacyPolicy, @NonNull TextView paymentInfo, @NonNull RotateLoading progress, @NonNull TextView offerTitleText, @NonNull TextView offerDescriptionText, @NonNull TextView offerPriceText, @NonNull TextView offerRegularPriceText, @NonNull TextView hoursText, @NonNull TextView minutesText, @NonNull TextView secondsText) {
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public SaleProduct getState() {
        return state;
    }

    /**
     * Title and description both come from the product. A null product blanks both: setState(null)
     * leaves offerTitleText and offerDescriptionText empty.
     */
    public void setState(@Nullable SaleProduct value) {
        this.state = value;
        offerTitleText.setText(value != null ? value.getProductCardTitle() : null);
        offerDescriptionText.setText(value != null ? value.getShortDescription() : null);
    }

    @Nullable
    public SkuDetailsModel getSkuDetails() {
        return skuDetails;
    }

    /**
     * With 990000 introductory micros, offerPriceText shows getIntroductoryPrice and
     * offerRegularPriceText shows getPrice. With 0 or fewer micros, the offer text shows getPrice
     * and the regular text is cleared. With null details, both texts are cleared.
     */
    public void setSkuDetails(@Nullable SkuDetailsModel value) {
        this.skuDetails = value;
        // The offer price is the introductory one when the store gives one; the regular price stands beside it.
        offerPriceText.setText(value == null ? null : (value.getIntroductoryPriceAmountMicros() > 0 ? value.getIntroductoryPrice() : value.getPrice()));
        // The regular text is filled only when the introductory amount is positive, so getPrice
        // never appears in both views at once.
        offerRegularPriceText.setText(value == null || value.getIntroductoryPriceAmountMicros() <= 0 ? null : value.getPrice());
    }

    @Nullable
    public String getPriceText() {
        return priceText;
    }

    /**
     * Shown in hoursText; getPriceText returns the same string.
     */
    public void setPriceText(@Nullable String value) {
        this.priceText = value;
        hoursText.setText(value);
    }

    @Nullable
    public String getCurrencyText() {
        return currencyText;
    }

    /**
     * Shown in minutesText; getCurrencyText returns the same string.
     */
    public void setCurrencyText(@Nullable String value) {
        this.currencyText = value;
        minutesText.setText(value);
    }

    @Nullable
    public String getDescriptionText() {
        return descriptionText;
    }

    /**
     * Shown in secondsText; getDescriptionText returns the same string.
     */
    public void setDescriptionText(@Nullable String value) {
        this.descriptionText = value;
        secondsText.setText(value);
    }

    @NonNull
    public static FragmentSpecialOfferClassicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpecialOfferClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_special_offer_classic, parent, false);
        // The parent is not null-checked here, so attachToParent set to true requires a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches under root itself, so attaching first does not change which views are
        // found.
        return bind(root);
    }

    /**
     * Looks up each view by id under rootView in a fixed order and throws NullPointerException
     * naming the first id absent. For example, a layout without btBuy fails on that id after
     * ivConfetti, llOfferContent and ivClose were found.
     */
    @NonNull
    public static FragmentSpecialOfferClassicBinding bind(@NonNull View rootView) {
        ImageView ivConfetti = rootView.findViewById(R.id.ivConfetti);
        if (ivConfetti == null) {
            throw new NullPointerException("Missing required view with ID: ivConfetti in fragment_special_offer_classic");
        }
        LinearLayout llOfferContent = rootView.findViewById(R.id.llOfferContent);
        if (llOfferContent == null) {
            throw new NullPointerException("Missing required view with ID: llOfferContent in fragment_special_offer_classic");
        }
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ivClose in fragment_special_offer_classic");
        }
        Button btBuy = rootView.findViewById(R.id.btBuy);
        if (btBuy == null) {
            throw new NullPointerException("Missing required view with ID: btBuy in fragment_special_offer_classic");
        }
        TextView termsOfService = rootView.findViewById(R.id.termsOfService);
        if (termsOfService == null) {
            throw new NullPointerException("Missing required view with ID: termsOfService in fragment_special_offer_classic");
        }
        TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        if (privacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: privacyPolicy in fragment_special_offer_classic");
        }
        TextView paymentInfo = rootView.findViewById(R.id.paymentInfo);
        if (paymentInfo == null) {
            throw new NullPointerException("Missing required view with ID: paymentInfo in fragment_special_offer_classic");
        }
        RotateLoading progress = rootView.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: progress in fragment_special_offer_classic");
        }
        TextView offerTitleText = rootView.findViewById(R.id.offerTitleText);
        if (offerTitleText == null) {
            throw new NullPointerException("Missing required view with ID: offerTitleText in fragment_special_offer_classic");
        }
        TextView offerDescriptionText = rootView.findViewById(R.id.offerDescriptionText);
        if (offerDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: offerDescriptionText in fragment_special_offer_classic");
        }
        TextView offerPriceText = rootView.findViewById(R.id.offerPriceText);
        if (offerPriceText == null) {
            throw new NullPointerException("Missing required view with ID: offerPriceText in fragment_special_offer_classic");
        }
        TextView offerRegularPriceText = rootView.findViewById(R.id.offerRegularPriceText);
        if (offerRegularPriceText == null) {
            throw new NullPointerException("Missing required view with ID: offerRegularPriceText in fragment_special_offer_classic");
        }
        TextView hoursText = rootView.findViewById(R.id.hoursText);
        if (hoursText == null) {
            throw new NullPointerException("Missing required view with ID: hoursText in fragment_special_offer_classic");
        }
        TextView minutesText = rootView.findViewById(R.id.minutesText);
        if (minutesText == null) {
            throw new NullPointerException("Missing required view with ID: minutesText in fragment_special_offer_classic");
        }
        TextView secondsText = rootView.findViewById(R.id.secondsText);
        if (secondsText == null) {
            throw new NullPointerException("Missing required view with ID: secondsText in fragment_special_offer_classic");
        }
        // The root is not looked up but cast to FrameLayout, which throws ClassCastException if
        // the layout root is another type.
        return new FragmentSpecialOfferClassicBinding((FrameLayout) rootView, ivConfetti, llOfferContent, ivClose, btBuy, termsOfService, privacyPolicy, paymentInfo, progress, offerTitleText, offerDescriptionText, offerPriceText, offerRegularPriceText, hoursText, minutesText, secondsText);
    }
}
