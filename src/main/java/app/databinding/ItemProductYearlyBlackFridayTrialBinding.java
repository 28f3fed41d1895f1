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
 * Binding of layout item_product_yearly_black_friday_trial: a product row with a trial; the holder fills the labels, the row shows the product's short description.
 */
public class ItemProductYearlyBlackFridayTrialBinding extends TextRowsBinding {

    private boolean dirty = true;

    public ItemProductYearlyBlackFridayTrialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.titleText),
                (LinearLayout) root.findViewById(R.id.rowContainer),
                (TextView) root.findViewById(R.id.labelOne),
                (TextView) root.findViewById(R.id.labelTwo),
                (TextView) root.findViewById(R.id.labelThree),
                (TextView) root.findViewById(R.id.labelFour),
                (TextView) root.findViewById(R.id.labelFive));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        invalidateAll();
    }

    @Nullable
    public Boolean getFlag() {
        return flag;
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
        ProductOption option = item;
        titleText.setText(option != null ? option.getShortDescription() : null);
    }
}
