/*
 * Binds a paywall product option and a selected flag to a row of price and label texts, a sale
 * label card and a divider. setItem sets dirty bit 0x1, setFlag sets 0x2 and invalidateAll sets
 * 0x4. executeBindings takes and clears the flags, then recomputes the texts, the label visibility
 * and the card color when the mask 0x5 hits, and the five colors when the mask 0x6 hits. Toggling
 * the selection therefore recolors the row without reading the product again, and changing the
 * product keeps the current colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.BindingAdapters;
import paywall.ProductOption;
import app.billing.ProductVariant;
import app.generated.BindingIds;
import app.generated.ColorRes;
import app.generated.ResourceIds;
import app.generated.ViewIds;

public class WorkoutInfoBinding extends TextRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 are found by id. Slots 0 to 7 are tagged views that carry expressions or
        // are kept as fields.
        sViewsWithIds.put(ViewIds.title, 8);
        sViewsWithIds.put(ViewIds.RecycleItemView, 9);
    }
    // views
    private final ConstraintLayout container;
    private final CardView card;
    private final View divider;
    // variables
    private long mDirtyFlags = -1L;

    public WorkoutInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: eight tagged views plus two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkoutInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 7, 8, 9, 1, 3, 2 and 5 in that order. The root, card and
        // divider, in slots 0, 6 and 4, are kept in this class's own fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        this.titleText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.card = (CardView) bindings[6];
        this.card.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.product == variableId) {
            setItem((ProductOption) variable);
        }
        else if (BindingIds.selected == variableId) {
            // A null flag is accepted and later unboxed to false, which shows the unselected
            // colors.
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ProductOption Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductOption item = this.item;
        double itemPerDay = 0;
        Boolean flag = this.flag;
        int dividerColor = 0;
        String productSaleProductLabelText = null;
        String productVariantName;
        String productSaleProductLabelColor;
        boolean itemLabel;
        String itemPrice;

        // 0x5 combines the item bit 0x1 with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            ProductVariant product;
            ProductOption.Price price;
            // Each step of the chain falls back to null. A missing item gives no product and no
            // price, which gives no sale product, label or currency.
            if (item != null) {
                product = item.getProduct();
                price = item.getPrice();
            }
            else {
                price = null;
                product = null;
            }
            ProductVariant.SaleProduct productSaleProduct;
            if (product != null) {
                productSaleProduct = product.getSaleProduct();
                productVariantName = product.getVariantName();
            }
            else {
                productVariantName = null;
                productSaleProduct = null;
            }
            String itemPriceCurrencyCode;
            if (price != null) {
                itemPriceCurrencyCode = price.getCurrencyCode();
                // Without a price, itemPerDay stays 0, so the weekly value below is 0.0.
                itemPerDay = price.getPerDay();
            }
            else {
                itemPriceCurrencyCode = null;
            }
            ProductVariant.Label productSaleProductLabel;
            if (productSaleProduct != null) {
                productSaleProductLabel = productSaleProduct.getLabel();
            }
            else {
                productSaleProductLabel = null;
            }
            // weekly price
            double itemPerDay7 = itemPerDay*7;
            if (productSaleProductLabel != null) {
                productSaleProductLabelText = productSaleProductLabel.getText();
                productSaleProductLabelColor = productSaleProductLabel.getColor();
            }
            else {
                productSaleProductLabelColor = null;
            }
            // The card is shown only when the sale product has a label. Without a label, its text
            // and color stay null.
            itemLabel = productSaleProductLabel != null;
            // The currency code and the weekly value are format arguments for previewPrice.
            // Example: a per-day price of 1.5 gives 10.5.
            itemPrice = labelThree.getResources().getString(ResourceIds.previewPrice, itemPriceCurrencyCode, Double.valueOf(itemPerDay7));
        }
        else {
            // These defaults are never applied, because the text block below uses the same 0x5
            // mask.
            itemPrice = null;
            productVariantName = null;
            productSaleProductLabelColor = null;
            itemLabel = false;
        }
        // 0x6 combines the flag bit 0x2 with the full-rebind bit 0x4.
        long flagDirtyFlags = dirtyFlags & 0x6L;
        int mboundView3Color;
        int plusColor;
        int titleSubtitleColor;
        int secondaryLabelColor;
        if (flagDirtyFlags != 0) {
            // A null flag is treated as unselected.
            boolean flagBooleanTrue = ViewDataBinding.safeUnbox(flag);
            if (flagDirtyFlags != 0) {
                if (flagBooleanTrue) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
            // Selected: labelFour uses highlight, the divider uses selectedHighlight and three
            // texts use selectedText. Unselected: labelFour uses defaultLabel, the divider uses
            // highlight and the texts use defaultText. Each color is resolved through its own
            // view.
            secondaryLabelColor = ViewDataBinding.getColorFromResource(labelFour, flagBooleanTrue ? ColorRes.highlight : ColorRes.defaultLabel);
            dividerColor = ViewDataBinding.getColorFromResource(divider, flagBooleanTrue ? ColorRes.selectedHighlight : ColorRes.highlight);
            mboundView3Color = ViewDataBinding.getColorFromResource(labelThree, flagBooleanTrue ? ColorRes.selectedText : ColorRes.defaultText);
            plusColor = ViewDataBinding.getColorFromResource(labelTwo, flagBooleanTrue ? ColorRes.selectedText : ColorRes.defaultText);
            titleSubtitleColor = ViewDataBinding.getColorFromResource(labelFive, flagBooleanTrue ? ColorRes.selectedText : ColorRes.defaultText);
        }
        else {
            secondaryLabelColor = 0;
            titleSubtitleColor = 0;
            mboundView3Color = 0;
            plusColor = 0;
        }
        // The two apply blocks use separate masks, so a flag-only change leaves the texts alone
        // and an item-only change leaves the colors alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productSaleProductLabelText);
            BindingAdapters.setVisible(this.card, itemLabel);
            BindingAdapters.setCardColor(this.card, productSaleProductLabelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, productVariantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, itemPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The divider's int color is wrapped in a ColorDrawable and set as its background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.labelTwo.setTextColor(plusColor);
            this.labelThree.setTextColor(mboundView3Color);
            this.labelFour.setTextColor(secondaryLabelColor);
            this.labelFive.setTextColor(titleSubtitleColor);
        }
    }
}
