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
 * Binding of layout item_product_yearly_classic: a product row of the classic paywall; the holder fills the price, the row shows the product's title and short description.
 */
public class ItemProductYearlyClassicBinding extends ExerciseStatsBinding {

    private boolean dirty = true;

    public ItemProductYearlyClassicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.valueOne),
                (LinearLayout) root.findViewById(R.id.valueRow),
                (TextView) root.findViewById(R.id.valueTwo),
                (TextView) root.findViewById(R.id.valueThree),
                (TextView) root.findViewById(R.id.valueFour),
                (TextView) root.findViewById(R.id.valueFive),
                (TextView) root.findViewById(R.id.valueSix));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStats(@Nullable ProductOption stats) {
        this.stats = stats;
        invalidateAll();
    }

    @Nullable
    public ProductOption getStats() {
        return stats;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        invalidateAll();
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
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
        ProductOption option = stats;
        valueOne.setText(option != null ? option.getProduct().getSaleProduct().getProductCardTitle() : null);
        valueTwo.setText(option != null ? option.getShortDescription() : null);
    }
}
