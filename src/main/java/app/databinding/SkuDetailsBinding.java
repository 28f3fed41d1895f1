/*
 * Binds a purchase screen to five variables: a price text, a period text, a description text, a
 * SaleProduct purchase state and a SkuDetailsModel. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then tests masks
 * that pair each bit with the full-rebind bit 0x20, so only views whose inputs changed are
 * recomputed and written. The purchase state drives the card title, short description and
 * long-description visibility, and together with the sku details it drives the price template. The
 * sku details alone drive the promotion label, and the three link texts are set only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.billing.ProductVariant;
import app.ext.SkuDetailsExtKt;
import app.generated.BindingIds;
import app.generated.ResourceIds;
import app.generated.ViewIds;
import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class SkuDetailsBinding extends PremiumBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 21 are views found by id; slots 0 to 10 are the root and the tagged views
        // that executeBindings writes to.
        sViewsWithIds.put(ViewIds.logoImage, 11);
        sViewsWithIds.put(ViewIds.headerImage, 12);
        sViewsWithIds.put(ViewIds.badgeImage, 13);
        sViewsWithIds.put(ViewIds.productLayout, 14);
        sViewsWithIds.put(ViewIds.loadingIndicator, 15);
        sViewsWithIds.put(ViewIds.footerLayout, 16);
        sViewsWithIds.put(ViewIds.footerText, 17);
        sViewsWithIds.put(ViewIds.noteText, 18);
        sViewsWithIds.put(ViewIds.summaryText, 19);
        sViewsWithIds.put(ViewIds.legalText, 20);
        sViewsWithIds.put(ViewIds.buyButton, 21);
    }
    /**
     * Three views only this class holds, from slots 6, 5 and 7; they receive the period,
     * description and price texts.
     */
    private final MaterialTextView subtitleText2;
    private final MaterialTextView descriptionText;
    private final MaterialTextView titleText2;
    // Bits: 0x1 priceText, 0x2 purchaseState, 0x4 skuDetails, 0x8 periodText, 0x10 descriptionText,
    // 0x20 full rebind; 0x40/0x80 and 0x100/0x200 record whether card title and long description are present.
    private long mDirtyFlags = -1L;

    public SkuDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots, from the root at 0 to the id-found view at 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id is routed to its setter, and a value of the wrong type fails with a
        // ClassCastException at the cast. Any other id returns false.
        if (BindingIds.priceText == variableId) {
            setPriceText((String) variable);
        }
        else if (BindingIds.purchaseState == variableId) {
            setPurchaseState((ProductVariant.SaleProduct) variable);
        }
        else if (BindingIds.skuDetails == variableId) {
            setSkuDetails((SkuDetailsModel) variable);
        }
        else if (BindingIds.periodText == variableId) {
            setPeriodText((String) variable);
        }
        else if (BindingIds.descriptionText == variableId) {
            setDescriptionText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescriptionText(String DescriptionText) {
        this.description = DescriptionText;
        synchronized(this) {
            // Read through mask 0x30, so the description view also refreshes on a full rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.descriptionText);
        super.requestRebind();
    }

    @Override
    public void setPriceText(String PriceText) {
        this.priceText = PriceText;
        synchronized(this) {
            // Read through mask 0x21, which refreshes only titleText2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.priceText);
        super.requestRebind();
    }

    @Override
    public void setPurchaseState(ProductVariant.SaleProduct PurchaseState) {
        this.purchaseState = PurchaseState;
        synchronized(this) {
            // Affects the title and description views (mask 0x22) and the price template (mask
            // 0x26).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.purchaseState);
        super.requestRebind();
    }

    @Override
    public void setSkuDetails(SkuDetailsModel SkuDetails) {
        this.skuDetails = SkuDetails;
        synchronized(this) {
            // Affects the promotion label (mask 0x24) and the price template (mask 0x26).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.skuDetails);
        super.requestRebind();
    }

    @Override
    public void setPeriodText(String PeriodText) {
        this.periodText = PeriodText;
        synchronized(this) {
            // Read through mask 0x28, which refreshes only subtitleText2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.periodText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one set of values even
        // if a setter runs meanwhile.
        String price = priceText;
        ProductVariant.SaleProduct purchaseState = this.purchaseState;
        SkuDetailsModel skuDetails = this.skuDetails;
        String period = periodText;
        String description = this.description;
        String longDescription = null;
        String promotion = null;
        String productCardTitle;
        String shortDescription;
        boolean titleMissing;
        boolean longDescriptionMissing;
        String priceTemplate;
        // 0x26 means purchase state, sku details or a full rebind changed; the price template
        // depends on both inputs, so either one recomputes it.
        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (purchaseState != null) {
                    productCardTitle = purchaseState.getProductCardTitle();
                    shortDescription = purchaseState.getShortDescription();
                    longDescription = purchaseState.getLongDescription();
                } else {
                    productCardTitle = null;
                    shortDescription = null;
                }
                // Null is checked now, while emptiness is checked further down only when 0x40 or
                // 0x100 records that a value is present.
                titleMissing = productCardTitle == null;
                longDescriptionMissing = longDescription == null;
                // These presence bits go only into the local dirtyFlags copy and never back into
                // mDirtyFlags.
                if (titleMissing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                if (longDescriptionMissing) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                // Placeholders for a pass where only sku details changed; every later use of these
                // values is behind mask 0x22 or the 0x40 and 0x100 bits, which this branch never
                // sets.
                productCardTitle = null;
                shortDescription = null;
                titleMissing = false;
                longDescriptionMissing = false;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // A null SkuDetailsModel counts as 0 percent. For example, a result of 30 formats
                // promotionPercentage with the argument 30.
                int promotionPercentage = skuDetails != null ? skuDetails.calculatePromotionPercentage() : 0;
                promotion = periodLabel.getResources().getString(ResourceIds.promotionPercentage, Integer.valueOf(promotionPercentage));
            }
            // Called with both inputs, either of which may be null, whenever either of them
            // changed.
            priceTemplate = SkuDetailsExtKt.formatPriceTemplate(purchaseState, skuDetails);
        } else {
            priceTemplate = null;
            productCardTitle = null;
            shortDescription = null;
            titleMissing = false;
            longDescriptionMissing = false;
        }
        long periodDirty = dirtyFlags & 0x28L;
        long descriptionDirty = dirtyFlags & 0x30L;
        // Because of precedence this reads (flag && non-null) ? isEmpty() : false. For example, a
        // title of "" is present, sets 0x40 and is empty, so titleVisible becomes false.
        boolean titleEmpty = (dirtyFlags & 0x40L) != 0 && productCardTitle != null ? productCardTitle.isEmpty() : false;
        boolean longDescriptionEmpty = (dirtyFlags & 0x100L) != 0 && longDescription != null ? longDescription.isEmpty() : false;
        long purchaseStateDirty = dirtyFlags & 0x22L;
        boolean titleVisible = false;
        boolean longDescriptionVisible;
        if (purchaseStateDirty != 0) {
            // A field is visible only when it is present and non-empty: null gives false, "" gives
            // false, and any other text gives true.
            titleVisible = !(titleMissing || titleEmpty);
            longDescriptionVisible = !(longDescriptionMissing || longDescriptionEmpty);
        } else {
            longDescriptionVisible = false;
        }
        if (descriptionDirty != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if (periodDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText2, period);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, price);
        }
        // The three underlined link texts come from fixed resources, so they are written only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            TextView view = this.titleText;
            BindingAdapters.setUnderlineText(view, view.getResources().getString(ResourceIds.firstLinkText));
            TextView view1 = this.subtitleText;
            BindingAdapters.setUnderlineText(view1, view1.getResources().getString(ResourceIds.secondLinkText));
            TextView view2 = this.priceLabel;
            BindingAdapters.setUnderlineText(view2, view2.getResources().getString(ResourceIds.thirdLinkText));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.periodLabel, promotion);
        }
        if (purchaseStateDirty != 0) {
            // feature2Text gets both the title and its visibility. feature6Text gets only the
            // long-description visibility, and its text is set below.
            BindingAdapters.setVisible(this.feature2Text, titleVisible);
            TextViewBindingAdapter.setText(this.feature2Text, productCardTitle);
            BindingAdapters.setVisible(this.feature6Text, longDescriptionVisible);
            TextViewBindingAdapter.setText(this.feature7Text, shortDescription);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // feature6Text shows the price template and is refreshed when purchase state, sku
            // details or a full rebind is dirty.
            TextViewBindingAdapter.setText(this.feature6Text, priceTemplate);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this single bit makes the next
                // pass write every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private SkuDetailsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the
        // MaterialButton at slot 21 comes first and the root at slot 0 second.
        super(bindingComponent, root, 0, (MaterialButton) bindings[21], (NestedScrollView) bindings[0], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[16], (MaterialTextView) bindings[10], (MaterialTextView) bindings[8], (RotateLoading) bindings[15], (MaterialTextView) bindings[9], (MaterialTextView) bindings[1], (MaterialTextView) bindings[18], (MaterialTextView) bindings[4], (MaterialTextView) bindings[17], (MaterialTextView) bindings[20], (MaterialTextView) bindings[19], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]
        );
        this.scrollView.setTag(null);
        // Slots 5, 6 and 7 are kept here instead of in the superclass.
        this.descriptionText = (MaterialTextView) bindings[5];
        this.descriptionText.setTag(null);
        this.subtitleText2 = (MaterialTextView) bindings[6];
        this.subtitleText2.setTag(null);
        this.titleText2 = (MaterialTextView) bindings[7];
        this.titleText2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceLabel.setTag(null);
        this.periodLabel.setTag(null);
        this.feature2Text.setTag(null);
        this.feature6Text.setTag(null);
        this.feature7Text.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x20 and schedules the first pass, which writes every view.
        invalidateAll();
    }

}
