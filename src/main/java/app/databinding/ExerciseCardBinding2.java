/*
 * Fills a product card from a ProductOption and a Boolean enabled flag. Each setter stores its
 * value, sets its dirty bit (1 for stats, 2 for enabled; 4 is the invalidate-all bit) and requests
 * a rebind. executeBindings takes and clears the bits, derives texts and visibility from the
 * option and colors and backgrounds from the flag, then writes only the groups whose bits were
 * set. Because the two groups are independent, changing enabled never rewrites the texts, and
 * changing stats never touches the colors.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.BindingIds;
import app.generated.ColorRes;
import app.generated.DrawableRes;
import app.generated.ResourceIds;
import app.generated.ViewIds;
import app.billing.ProductVariant;
import app.text.BindingAdapters;
import paywall.ProductOption;

public class ExerciseCardBinding2 extends ExerciseStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mContainer;

    private final View mDivider;

    private final CardView mCard;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the details LinearLayout is found by id, at slot 9; the views in slots 1 to 8 are
        // found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(ViewIds.optionDetails, 9);
    }

    public ExerciseCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ExerciseCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order: the TextView in slot 8 comes first and
        // the LinearLayout in slot 9 second, so any change to the layout must keep these indices
        // and casts in step.
        super(bindingComponent, root, 0, (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        // Clears the binding tags that mapBindings used to locate each view.
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDivider = (View) bindings[5];
        this.mDivider.setTag(null);
        this.mCard = (CardView) bindings[7];
        this.mCard.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        setRootTag(root);
        // Setting the flags to 4 makes the first pass do both texts and colors, because 4 falls
        // inside both mask 5 and mask 6.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Dispatches on the variable id; a value of the wrong type for a known id throws
        // ClassCastException, and an unknown id returns false.
        if (BindingIds.stats == variableId) {
            setStats((ProductOption) object);
        } else {
            if (BindingIds.enabled != variableId) {
                return false;
            }
            setEnabled((Boolean) object);
        }
        return true;
    }

    @Override
    public void setStats(ProductOption stats) {
        this.stats = stats;
        synchronized (this) {
            // Sets the bit under the same lock that executeBindings holds while it reads and
            // clears the flags, so a bit set after that snapshot stays for the next pass.
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that the stats property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BindingIds.stats);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 2 marks the enabled flag, which only drives colors and backgrounds.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int valueSixTextColor;
        int valueTwoTextColor;
        int valueThreeTextColor;
        int valueFourTextColor;
        int valueFiveTextColor;
        int dividerColor;
        String productOptionProductVariantSaleProductLongDescription;
        Drawable valueTwoBackground;
        String productOptionPriceGetCurrencyCode;
        boolean productOptionProductVariantSaleProductLabelNotNull;
        boolean productOptionProductVariantSaleProductTrialDurationGreaterThanZero;
        String productOptionProductVariantVariantName;
        String productOptionProductVariantSaleProductLabelText;
        String productOptionProductVariantSaleProductLabelColor;
        long dirty;
        String valueSixText;
        String valueFourText;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            // The snapshot is taken and zeroed together; the rest of the pass works from the local
            // copy.
            this.mDirtyFlags = 0;
        }
        ProductOption productOption = this.stats;
        Boolean enabled2 = this.enabled;
        // Mask 5 is bit 1 (stats set) or bit 4 (invalidate-all); only then are the stats-derived
        // values computed.
        if ((5 & dirty) != 0) {
            ProductVariant productOptionProduct = null;
            double productOptionPriceGetPerDay = 0.0d;
            ProductOption.Price productOptionPrice = null;
            // Each level of the chain may be null; a missing level leaves the defaults of null
            // text, trial duration 0 and a per-day price of 0.0.
            if (productOption != null) {
                productOptionProduct = productOption.getProduct();
                productOptionPrice = productOption.getPrice();
            }
            ProductVariant.SaleProduct productOptionProductVariantSaleProduct = null;
            if (productOptionProduct != null) {
                productOptionProductVariantSaleProduct = productOptionProduct.getSaleProduct();
                productOptionProductVariantVariantName = productOptionProduct.getVariantName();
            } else {
                productOptionProductVariantVariantName = null;
            }
            int productOptionProductVariantSaleProductTrialDuration = 0;
            if (productOptionPrice != null) {
                productOptionPriceGetPerDay = productOptionPrice.getPerDay();
                productOptionPriceGetCurrencyCode = productOptionPrice.getCurrencyCode();
            } else {
                productOptionPriceGetCurrencyCode = null;
            }
            // The weekly amount is the per-day price times 7, so 1.5 per day gives 10.5; with no
            // price it is 0.0 and the currency code is null.
            double productOptionPriceGetPerDayDouble = (double) 7.0f * productOptionPriceGetPerDay;
            ProductVariant.Label productOptionProductVariantSaleProductLabel = null;
            if (productOptionProductVariantSaleProduct != null) {
                productOptionProductVariantSaleProductTrialDuration = productOptionProductVariantSaleProduct.getTrialDuration();
                productOptionProductVariantSaleProductLongDescription = productOptionProductVariantSaleProduct.getLongDescription();
                productOptionProductVariantSaleProductLabel = productOptionProductVariantSaleProduct.getLabel();
            } else {
                productOptionProductVariantSaleProductLongDescription = null;
            }
            productOptionProductVariantSaleProductLabelText = null;
            productOptionProductVariantSaleProductLabelColor = null;
            if (productOptionProductVariantSaleProductLabel != null) {
                productOptionProductVariantSaleProductLabelText = productOptionProductVariantSaleProductLabel.getText();
                productOptionProductVariantSaleProductLabelColor = productOptionProductVariantSaleProductLabel.getColor();
            }
            // The label-present flag is later passed to the card, so an option without a label
            // yields false.
            productOptionProductVariantSaleProductLabelNotNull = productOptionProductVariantSaleProductLabel != null;
            productOptionProductVariantSaleProductTrialDurationGreaterThanZero = productOptionProductVariantSaleProductTrialDuration > 0;
            // Formats the trial_days string with the duration even when it is 0; the trial > 0
            // flag passed with it to valueSix is false in that case.
            valueSixText = this.valueSix.getResources().getString(ResourceIds.trial_days, new Object[]{Integer.valueOf(productOptionProductVariantSaleProductTrialDuration)});
            // The format arguments are the currency code first, then the weekly amount as a
            // Double.
            valueFourText = this.valueFour.getResources().getString(ResourceIds.price_per_week, new Object[]{productOptionPriceGetCurrencyCode, Double.valueOf(productOptionPriceGetPerDayDouble)});
        } else {
            // These placeholders are never written, because the write block below uses the same
            // mask 5.
            productOptionProductVariantSaleProductLongDescription = null;
            productOptionProductVariantSaleProductLabelNotNull = false;
            productOptionProductVariantSaleProductTrialDurationGreaterThanZero = false;
            productOptionProductVariantVariantName = null;
            productOptionProductVariantSaleProductLabelText = null;
            productOptionProductVariantSaleProductLabelColor = null;
            valueSixText = null;
            valueFourText = null;
        }
        // Mask 6 is bit 2 (enabled set) or bit 4 (invalidate-all).
        if ((6 & dirty) != 0) {
            // safeUnbox turns a null Boolean into false, so a null enabled flag gets the disabled
            // colors and background.
            boolean enabledGetBool = ViewDataBinding.safeUnbox(enabled2);
            if ((6 & dirty) != 0) {
                if (enabledGetBool) {
                    dirty |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                } else {
                    dirty |= 8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                }
            }
            if (enabledGetBool) {
                valueFourTextColor = ViewDataBinding.getColorFromResource(this.valueFour, ColorRes.text_enabled);
            } else {
                valueFourTextColor = ViewDataBinding.getColorFromResource(this.valueFour, ColorRes.text_disabled);
            }
            if (enabledGetBool) {
                dividerColor = ViewDataBinding.getColorFromResource(this.mDivider, ColorRes.divider_enabled);
            } else {
                dividerColor = ViewDataBinding.getColorFromResource(this.mDivider, ColorRes.divider_disabled);
            }
            int valueTwoBackgroundRes;
            if (enabledGetBool) {
                valueTwoBackgroundRes = DrawableRes.background_enabled;
            } else {
                valueTwoBackgroundRes = DrawableRes.background_disabled;
            }
            // The background is resolved through AppCompatResources using the view's own context,
            // so theme-dependent drawables follow that context.
            valueTwoBackground = AppCompatResources.getDrawable(this.valueTwo.getContext(), valueTwoBackgroundRes);
            if (enabledGetBool) {
                valueSixTextColor = ViewDataBinding.getColorFromResource(this.valueSix, ColorRes.text_enabled);
            } else {
                valueSixTextColor = ViewDataBinding.getColorFromResource(this.valueSix, ColorRes.text_disabled);
            }
            if (enabledGetBool) {
                valueTwoTextColor = ViewDataBinding.getColorFromResource(this.valueTwo, ColorRes.text_enabled);
            } else {
                // Unlike the other text views, a disabled valueTwo uses the secondary disabled
                // text color.
                valueTwoTextColor = ViewDataBinding.getColorFromResource(this.valueTwo, ColorRes.text_disabled_secondary);
            }
            if (enabledGetBool) {
                // valueFive takes the label color pair rather than the text color pair, and its
                // text is never set in this method.
                valueFiveTextColor = ViewDataBinding.getColorFromResource(this.valueFive, ColorRes.label_enabled);
            } else {
                valueFiveTextColor = ViewDataBinding.getColorFromResource(this.valueFive, ColorRes.label_disabled);
            }
            if (enabledGetBool) {
                valueThreeTextColor = ViewDataBinding.getColorFromResource(this.valueThree, ColorRes.text_enabled);
            } else {
                valueThreeTextColor = ViewDataBinding.getColorFromResource(this.valueThree, ColorRes.text_disabled);
            }
        } else {
            // These zeros are never applied, because the color writes below are gated by the same
            // mask 6.
            valueThreeTextColor = 0;
            dividerColor = 0;
            valueFourTextColor = 0;
            valueTwoBackground = null;
            valueFiveTextColor = 0;
            valueSixTextColor = 0;
            valueTwoTextColor = 0;
        }
        if ((5 & dirty) != 0) {
            // valueOne shows the sale label's text and valueTwo the long description; both become
            // null when the option has no label or sale product.
            TextViewBindingAdapter.setText(this.valueOne, productOptionProductVariantSaleProductLabelText);
            TextViewBindingAdapter.setText(this.valueTwo, productOptionProductVariantSaleProductLongDescription);
            // The card receives the label-present flag and the label's color string, which is null
            // when there is no label.
            BindingAdapters.setVisible(this.mCard, productOptionProductVariantSaleProductLabelNotNull);
            BindingAdapters.setCardColor(this.mCard, productOptionProductVariantSaleProductLabelColor);
            TextViewBindingAdapter.setText(this.valueThree, productOptionProductVariantVariantName);
            TextViewBindingAdapter.setText(this.valueFour, valueFourText);
            // valueSix gets the trial > 0 flag, so a missing option, product or sale product
            // passes false.
            BindingAdapters.setVisible(this.valueSix, productOptionProductVariantSaleProductTrialDurationGreaterThanZero);
            TextViewBindingAdapter.setText(this.valueSix, valueSixText);
        }
        if ((dirty & 6) != 0) {
            // The color block runs for bit 2 or bit 4, so an initial or full pass sets colors even
            // if enabled was never set.
            ViewBindingAdapter.setBackground(this.valueTwo, valueTwoBackground);
            this.valueTwo.setTextColor(valueTwoTextColor);
            // Converters wraps the color int in a ColorDrawable to serve as the divider's
            // background.
            ViewBindingAdapter.setBackground(this.mDivider, Converters.convertColorToDrawable(dividerColor));
            this.valueThree.setTextColor(valueThreeTextColor);
            this.valueFour.setTextColor(valueFourTextColor);
            this.valueFive.setTextColor(valueFiveTextColor);
            this.valueSix.setTextColor(valueSixTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit is still set; this binding contains no
            // included bindings to check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is shared by both masks, so a full invalidation refreshes every view on the
            // next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
