/*
 * Binding for a purchase screen that pairs nineteen view references with five bindable variables:
 * a SkuDetailsModel, a ProductVariant.SaleProduct state and three strings for subtitle, price and
 * title. Callers get an instance through bind(View), which goes through bindWithComponent with the
 * default component and LayoutIds.purchase. They then supply data through the abstract setters
 * that a concrete subclass implements. The protected constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.ProductVariant;
import app.generated.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public abstract class PurchaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialButton purchaseButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout featuresLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final RotateLoading loadingView;
    @NonNull
    public final MaterialTextView benefitFirst;
    @NonNull
    public final MaterialTextView benefitSecond;
    @NonNull
    public final MaterialTextView benefitThird;
    @NonNull
    public final MaterialTextView benefitFourth;
    @NonNull
    public final MaterialTextView benefitFifth;
    @NonNull
    public final MaterialTextView benefitSixth;
    @NonNull
    public final MaterialTextView legalText;
    @NonNull
    public final MaterialTextView priceLabel;
    @NonNull
    public final MaterialTextView termsText;
    // variables
    @Nullable
    protected SkuDetailsModel skuDetails;
    /**
     * The five variables are protected so the subclass that implements the setters can keep the
     * latest values for its binding pass. The constructor sets none of them, so each reads null
     * until its setter runs.
     */
    @Nullable
    protected ProductVariant.SaleProduct state;
    @Nullable
    protected String subtitle;
    @Nullable
    protected String price;
    @Nullable
    protected String title;

    /**
     * The nineteen view arguments come in a fixed order. Eleven of them are MaterialTextViews, and
     * shifting those compiles silently, so the caller must follow this order.
     */
    protected PurchaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton purchaseButton, NestedScrollView scrollView, ImageView closeImage,
            ImageView logoImage, ImageView checkImage, LinearLayout featuresLayout,
            LinearLayout buttonsLayout, MaterialTextView headerText,
            MaterialTextView descriptionText, RotateLoading loadingView,
            MaterialTextView benefitFirst, MaterialTextView benefitSecond,
            MaterialTextView benefitThird, MaterialTextView benefitFourth,
            MaterialTextView benefitFifth, MaterialTextView benefitSixth,
            MaterialTextView legalText, MaterialTextView priceLabel,
            MaterialTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.purchaseButton = purchaseButton;
        this.scrollView = scrollView;
        this.closeImage = closeImage;
        this.logoImage = logoImage;
        this.checkImage = checkImage;
        this.featuresLayout = featuresLayout;
        this.buttonsLayout = buttonsLayout;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.loadingView = loadingView;
        this.benefitFirst = benefitFirst;
        this.benefitSecond = benefitSecond;
        this.benefitThird = benefitThird;
        this.benefitFourth = benefitFourth;
        this.benefitFifth = benefitFifth;
        this.benefitSixth = benefitSixth;
        this.legalText = legalText;
        this.priceLabel = priceLabel;
        this.termsText = termsText;
    }

    @NonNull
    public static PurchaseBinding bind(@NonNull View view) {
        // Forwards to bindWithComponent with DataBindingUtil's default component, which is null
        // unless one has been registered.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
        Binds the given root view with a DataBindingComponent passed as type Object.
        You probably want to call {@link #bind(View)}.
    
        @param view The root view of the inflated layout.
        @param component The bindingComponent which should be DataBindingComponent, or null.
        @return The bound Binding instance.
    */
    @Nullable
    @Deprecated
    public static PurchaseBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // LayoutIds.purchase selects the binding the library creates for this view, and the
        // returned ViewDataBinding is cast to this type.
        return (PurchaseBinding)bind(component, view, LayoutIds.purchase);
    }

    // setters
    public abstract void setSkuDetails(@Nullable SkuDetailsModel skuDetails);
    /**
     * Each setter's behaviour is left to the concrete subclass, and the annotations allow null.
     * setState takes the nested SaleProduct type, not ProductVariant itself.
     */
    public abstract void setState(@Nullable ProductVariant.SaleProduct state);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setPrice(@Nullable String price);
    public abstract void setTitle(@Nullable String title);
}
