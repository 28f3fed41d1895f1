/*
 * Binds a product row without a trial; the constructor finds a title, a container, a subtitle, a
 * summary and two value texts by id. setItem and setSelected store their value and call
 * invalidateAll, which raises a boolean dirty flag and requests a rebind. executeBindings lowers
 * the flag and fills only the title and subtitle from the current product option.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import paywall.ProductOption;
import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout item_product_yearly_black_friday_no_trial: a product row without a trial; the holder fills the prices, the row shows the product's title and short description.
 */
public class ItemProductYearlyBlackFridayNoTrialBinding extends DetailsBaseBinding {

    /**
     * A single boolean stands in for a bit mask, since every setter raises it the same way. It
     * starts true, so the binding counts as pending before the first rebind.
     */
    private boolean dirty = true;

    public ItemProductYearlyBlackFridayNoTrialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.title),
                (LinearLayout) root.findViewById(R.id.container),
                (TextView) root.findViewById(R.id.subtitle),
                (TextView) root.findViewById(R.id.summary),
                (TextView) root.findViewById(R.id.valueOne),
                (TextView) root.findViewById(R.id.valueTwo));
        // The root's plain tag is cleared before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        invalidateAll();
    }

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    @Override
    public void setItem(@Nullable ProductOption item) {
        this.item = item;
        invalidateAll();
    }

    @Nullable
    public ProductOption getItem() {
        return item;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // Reads the field once into a local. With a null option both texts are cleared; otherwise
        // the title is read through getProduct and getSaleProduct in a single chain.
        ProductOption option = item;
        title.setText(option != null ? option.getProduct().getSaleProduct().getProductCardTitle() : null);
        subtitle.setText(option != null ? option.getShortDescription() : null);
    }
}
