/*
 * Holds one pricing page's product list and its three footer buttons. setModel and setItem each
 * store their value and call invalidateAll, which marks the binding dirty and schedules a rebind.
 * executeBindings then applies the model's footerVisibility to the terms, policy and payment
 * buttons; with no model, the buttons keep whatever visibility they had. The views are found by id
 * in the constructor, and inflate builds the view tree first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pagebinding.PageBinding;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem;

/**
 * Binding of layout fragment_modern_pricing_page: one page of the modern paywall with its product
 * list and the terms, policy and payment links, which show as the page's model says.
 */
public class PricingPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView programList;

    @NonNull
    public final Button termsButton;

    @NonNull
    public final Button privacyPolicyButton;

    @NonNull
    public final Button paymentInfoButton;

    @Nullable
    private PageBinding model;

    @Nullable
    private ProductPlanItem item;

    /**
     * True from the start, so hasPendingBindings reports work until the first executeBindings.
     */
    private boolean dirty = true;

    public PricingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        programList = root.findViewById(R.id.programList);
        termsButton = root.findViewById(R.id.termsButton);
        privacyPolicyButton = root.findViewById(R.id.privacyPolicyButton);
        paymentInfoButton = root.findViewById(R.id.paymentInfoButton);
        // Clears any tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The cast requires the page layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return (LinearLayout) super.getRoot();
    }

    @Nullable
    public PageBinding getModel() {
        return model;
    }

    public void setModel(@Nullable PageBinding model) {
        this.model = model;
        // Only marks the binding dirty and requests a rebind, so the buttons change on the next
        // rebind rather than at once; executePendingBindings applies the change immediately.
        invalidateAll();
    }

    /** The page's first product. */
    @Nullable
    public ProductPlanItem getItem() {
        return item;
    }

    public void setItem(@Nullable ProductPlanItem item) {
        this.item = item;
        invalidateAll();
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
        // Model and item can be given only through their setters; no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setModel during the writes raises the
            // flag again for another pass.
            dirty = false;
        }
        // Read once into a local, so all three buttons get the visibility of the same model.
        PageBinding current = model;
        if (current != null) {
            // The value goes to setVisibility unchanged, so it must be View.VISIBLE, INVISIBLE or
            // GONE; for example, GONE hides all three links together.
            int footer = current.footerVisibility();
            termsButton.setVisibility(footer);
            privacyPolicyButton.setVisibility(footer);
            paymentInfoButton.setVisibility(footer);
        }
    }

    @NonNull
    public static PricingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the binding wraps the page's own
        // LinearLayout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_modern_pricing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PricingPageBinding(DataBindingUtil.getDefaultComponent(), root);
    }
}
