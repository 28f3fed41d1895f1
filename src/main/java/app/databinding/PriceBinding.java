/*
 * Shows one ProductPlanItem's card title and display price. setItem stores the item, sets the
 * dirty flag and schedules a rebind. executeBindings clears the flag and then writes both texts
 * from the item, or clears them when the item is null. The views are found by id in the
 * constructor, and inflate builds the view tree before wrapping it. durationText and itemContainer
 * are exposed but not written here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem;

/**
 * Binding of layout item_program_item_modern: one product of the modern paywall's page, showing
 * the product's card title and its store price; the item variable is applied on the next rebind
 * or at once through executePendingBindings.
 */
public class PriceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView productTitleText;

    @NonNull
    public final TextView productPriceText;

    @Nullable
    private ProductPlanItem item;

    /**
     * True from the start, so hasPendingBindings reports work as soon as the binding exists.
     */
    private boolean dirty = true;

    public PriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        itemContainer = root.findViewById(R.id.itemContainer);
        durationText = root.findViewById(R.id.durationText);
        productTitleText = root.findViewById(R.id.productTitleText);
        productPriceText = root.findViewById(R.id.productPriceText);
        // Clears any tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ProductPlanItem getItem() {
        return item;
    }

    public void setItem(@Nullable ProductPlanItem item) {
        // Stored outside the lock and read later by executeBindings, so several setItem calls
        // before one rebind show only the last item.
        this.item = item;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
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
        // The item can be given only through setItem; no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the texts are written, so a setItem arriving during the
            // writes raises it again and causes another pass instead of being lost.
            dirty = false;
        }
        // Read once into a local, so both texts come from the same item even if setItem runs
        // meanwhile.
        ProductPlanItem current = item;
        // A null item sets null text, which shows as empty.
        productTitleText.setText(current != null ? current.getProductCardTitle() : null);
        productPriceText.setText(current != null ? current.getDisplaySkuPrice() : null);
    }

    @NonNull
    public static PriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so the binding wraps
        // the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_program_item_modern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PriceBinding(DataBindingUtil.getDefaultComponent(), root);
    }
}
