/*
 * Binds the fragment_purpose layout: four selectable cards, each paired with its caption, plus a
 * next button. Every view is found by id once, in the constructor, which bind and the mapper both
 * reach. The only state is dirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. No variables or observable fields
 * are bound, so a rebind changes no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_purpose layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentPurposeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnGetStronger;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvGetStronger;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnBuildMass;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvBuildMass;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnLoseWeight;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoseWeight;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnGetFit;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvGetFit;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    /**
     * The 0 passed to the superclass is the count of observed local fields, which matches
     * onFieldChange returning false.
     */
    public FragmentPurposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Casting the root fails with ClassCastException unless the layout root is a LinearLayout.
        this.rootView = (android.widget.LinearLayout) root;
        // The cards and their captions are fetched in pairs; each card and its text view are
        // separate fields, so a caller styles them independently.
        this.btnGetStronger = root.findViewById(R.id.btnGetStronger);
        this.tvGetStronger = root.findViewById(R.id.tvGetStronger);
        this.btnBuildMass = root.findViewById(R.id.btnBuildMass);
        this.tvBuildMass = root.findViewById(R.id.tvBuildMass);
        this.btnLoseWeight = root.findViewById(R.id.btnLoseWeight);
        this.tvLoseWeight = root.findViewById(R.id.tvLoseWeight);
        this.btnGetFit = root.findViewById(R.id.btnGetFit);
        this.tvGetFit = root.findViewById(R.id.tvGetFit);
        this.btnNext = root.findViewById(R.id.btnNext);
        // Tags the root first, so the binding is attached to its view before the initial rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPurposeBinding bind(@NonNull View view) {
        return new FragmentPurposeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentPurposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout id held in LayoutIds, while the views themselves are looked up by
        // R.id constants in the constructor.
        View root = inflater.inflate(LayoutIds.fragment_purpose, parent, false);
        // The view is added only when both conditions hold; for example, inflate(inflater) passes
        // null and false and gets a root that is not attached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll; only executeBindings
     * returns it to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Every variable id is refused, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
