/*
 * Turns the inflated weight-entry screen into fixed references to the unit toggle row with its
 * metric and imperial buttons, the labels, the weight input, its error text and the submit button.
 * The inflate overloads inflate the layout, attach it when asked and call bind, which runs the
 * constructor. That constructor resolves each view once, tags the root with this binding and marks
 * it dirty. The only mutable state is dirtyFlags, read and written under the object's lock by
 * invalidateAll, executeBindings and hasPendingBindings.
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
 * Binds the fragment_weight layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentWeightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout llUnits;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnMetric;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnImperial;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOne;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etWeight;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelThree;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWeightError;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    public FragmentWeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root has to be a LinearLayout; any other type makes this cast throw
        // ClassCastException.
        this.rootView = (android.widget.LinearLayout) root;
        this.llUnits = root.findViewById(R.id.llUnits);
        this.btnMetric = root.findViewById(R.id.btnMetric);
        this.btnImperial = root.findViewById(R.id.btnImperial);
        this.labelOne = root.findViewById(R.id.labelOne);
        this.etWeight = root.findViewById(R.id.etWeight);
        this.labelThree = root.findViewById(R.id.labelThree);
        this.tvWeightError = root.findViewById(R.id.tvWeightError);
        this.submitButton = root.findViewById(R.id.submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWeightBinding bind(@NonNull View view) {
        // The default component is whatever the app set through DataBindingUtil, or null if it set
        // none.
        return new FragmentWeightBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params; attachment happens below. attachToParent with a
        // null parent leaves the view detached.
        View root = inflater.inflate(LayoutIds.fragment_weight, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; no view receives a value from here.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because the layout has no variables.
        return false;
    }
}
