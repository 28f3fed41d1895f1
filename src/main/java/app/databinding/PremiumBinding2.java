/*
 * Binds the premium purchase screen: a buy button, a scroll view, three icons, two feature lists,
 * a title, subtitle, price and period labels, seven feature texts and a RotateLoading view.
 * Besides the view fields it declares five bound values, each a protected field paired with an
 * abstract setter that a subclass implements to push the value into the views. Callers get an
 * instance with bind on an already inflated view, then call the setters, in any order, to fill in
 * price, period, purchase state, description and SKU details.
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
import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public abstract class PremiumBinding2 extends ViewDataBinding {

    public final MaterialButton buyButton;
    public final NestedScrollView scrollView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout featuresFirst;
    public final LinearLayout featuresSecond;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final RotateLoading loading;
    public final MaterialTextView priceLabel;
    public final MaterialTextView periodLabel;
    public final MaterialTextView feature1Text;
    public final MaterialTextView feature2Text;
    public final MaterialTextView feature3Text;
    public final MaterialTextView feature4Text;
    public final MaterialTextView feature5Text;
    public final MaterialTextView feature6Text;
    public final MaterialTextView feature7Text;

    /**
     * The view arguments arrive in this fixed order and are assigned to fields of the same name; b
     * is passed to ViewDataBinding unchanged.
     */
    protected PremiumBinding2(Object component, View view, int b, MaterialButton buyButton, 
            NestedScrollView scrollView, ImageView iconFirst, ImageView iconSecond, 
            ImageView iconThird, LinearLayout featuresFirst, LinearLayout featuresSecond,
            MaterialTextView titleText, MaterialTextView subtitleText, 
            RotateLoading loading, MaterialTextView priceLabel, MaterialTextView periodLabel,
            MaterialTextView feature1Text, MaterialTextView feature2Text, MaterialTextView feature3Text,
            MaterialTextView feature4Text, MaterialTextView feature5Text, MaterialTextView feature6Text,
            MaterialTextView feature7Text) {
        super(component, view, b);
        
        this.buyButton = buyButton;
        this.scrollView = scrollView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.featuresFirst = featuresFirst;
        this.featuresSecond = featuresSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loading = loading;
        this.priceLabel = priceLabel;
        this.periodLabel = periodLabel;
        this.feature1Text = feature1Text;
        this.feature2Text = feature2Text;
        this.feature3Text = feature3Text;
        this.feature4Text = feature4Text;
        this.feature5Text = feature5Text;
        this.feature6Text = feature6Text;
        this.feature7Text = feature7Text;
    }

    /**
     * Each protected field below holds the last value given to its setter, once the subclass
     * stores it there.
     */
    protected String priceText;
    public abstract void setPriceText(String priceText);

    protected String periodText;
    public abstract void setPeriodText(String periodText);

    protected ProductVariant.SaleProduct purchaseState;
    /**
     * The parameter type is ProductVariant.SaleProduct, the same type as the purchaseState field.
     */
    public abstract void setPurchaseState(ProductVariant.SaleProduct product);

    protected String description;
    /**
     * The value is held in the field named description, not descriptionText.
     */
    public abstract void setDescriptionText(String text);

    protected SkuDetailsModel skuDetails;
    /**
     * Takes a SkuDetailsModel, which is kept apart from the price and period strings set above.
     */
    public abstract void setSkuDetails(SkuDetailsModel model);

    /**
     * Binds an already inflated view using DataBindingUtil's default component.
     */
    public static PremiumBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumBinding2 bind(View view, Object component) {
        // Binds view as the premium layout and casts the binding that comes back to this type.
        return (PremiumBinding2) bind(component, view, LayoutIds.premium);
    }
}
