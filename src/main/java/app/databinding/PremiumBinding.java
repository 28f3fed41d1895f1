/*
 * Binding holder for the premium purchase screen: a buy button, a loading indicator, price,
 * discount and period texts, feature lines and a legal text inside a scroll view. It carries five
 * bound values: a price string, a currency string, a sale state, a summary and SKU details. Each
 * is set through an abstract setter that a subclass implements. bind adds the default component,
 * and bindWith maps an inflated view through LayoutIds.premium.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.billing.ProductVariant;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

import app.generated.LayoutIds;

public abstract class PremiumBinding extends ViewDataBinding {

    public final MaterialButton buyButton;

    public final NestedScrollView scroll;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final LinearLayout infoBlock;

    public final LinearLayout priceBlock;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final RotateLoading loader;

    public final MaterialTextView oldPriceText;

    public final MaterialTextView discountText;

    public final MaterialTextView periodText;

    public final MaterialTextView featureText1;

    public final MaterialTextView featureText2;

    public final MaterialTextView featureText3;

    public final MaterialTextView featureText4;

    public final MaterialTextView footerText;

    public final MaterialTextView legalText;

    /**
     * Set through setPriceText. Like the other four bound values, it is null until its setter
     * runs.
     */
    protected String priceText;

    /**
     * Set through setCurrencyText, whose name differs from the field's.
     */
    protected String currency;

    /**
     * Set through setState. It holds one ProductVariant.SaleProduct, the sale state.
     */
    protected ProductVariant.SaleProduct state;

    /**
     * Set through setDescriptionText, so the setter and field names do not match.
     */
    protected String summary;

    protected SkuDetailsModel skuDetails;

    /**
     * Arguments are stored unchanged in field order. Eleven of them are MaterialTextView and three
     * are ImageView, so a swapped pair compiles but points a field at the wrong view.
     */
    protected PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buyButton, NestedScrollView scroll, ImageView icon1, ImageView icon2, ImageView icon3,
        LinearLayout infoBlock, LinearLayout priceBlock, MaterialTextView titleText, MaterialTextView subtitleText,
        RotateLoading loader, MaterialTextView oldPriceText, MaterialTextView discountText, MaterialTextView periodText,
        MaterialTextView featureText1, MaterialTextView featureText2, MaterialTextView featureText3,
        MaterialTextView featureText4, MaterialTextView footerText, MaterialTextView legalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.scroll = scroll;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.infoBlock = infoBlock;
        this.priceBlock = priceBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loader = loader;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.periodText = periodText;
        this.featureText1 = featureText1;
        this.featureText2 = featureText2;
        this.featureText3 = featureText3;
        this.featureText4 = featureText4;
        this.footerText = footerText;
        this.legalText = legalText;
    }

    public abstract void setPriceText(String priceText);

    /**
     * Stores the value in the currency field.
     */
    public abstract void setCurrencyText(String currency);

    public abstract void setState(ProductVariant.SaleProduct state);

    /**
     * Stores the value in the summary field.
     */
    public abstract void setDescriptionText(String summary);

    public abstract void setSkuDetails(SkuDetailsModel skuDetails);

    public static PremiumBinding bind(View root) {
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumBinding bindWith(View root,
        Object component) {
        // Throws ClassCastException if the binding created for LayoutIds.premium is not a
        // PremiumBinding.
        return (PremiumBinding) bind(component, root, LayoutIds.premium);
    }
}
