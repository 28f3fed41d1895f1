/*
 * Gives typed access to the views of a height form with no binding variables. The views are a pair
 * of unit buttons, a metric row with etCm, an imperial row with two text inputs, an error text and
 * a save button. The constructor resolves each view by id, links the root to this binding and
 * marks it dirty. After that, the binding only tracks the dirty flag: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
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
 * Binds the fragment_height layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentHeightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout llUnits;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnMetric;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnImperial;
    @NonNull
    public final android.widget.LinearLayout llHeightMetric;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCm;
    @NonNull
    public final android.widget.LinearLayout llHeightImperial;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etFt;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHeightError;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    public FragmentHeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be a LinearLayout; otherwise the cast throws.
        this.rootView = (android.widget.LinearLayout) root;
        this.llUnits = root.findViewById(R.id.llUnits);
        this.btnMetric = root.findViewById(R.id.btnMetric);
        this.btnImperial = root.findViewById(R.id.btnImperial);
        this.llHeightMetric = root.findViewById(R.id.llHeightMetric);
        this.etCm = root.findViewById(R.id.etCm);
        this.llHeightImperial = root.findViewById(R.id.llHeightImperial);
        this.etFt = root.findViewById(R.id.etFt);
        // Lookups check only ids, not nesting. Each call searches the whole tree from the root,
        // whichever row the view sits in.
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.tvHeightError = root.findViewById(R.id.tvHeightError);
        this.saveButton = root.findViewById(R.id.saveButton);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentHeightBinding bind(@NonNull View view) {
        return new FragmentHeightBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root. With true,
        // inflate would return the parent, and bind would try to cast the parent.
        View root = inflater.inflate(LayoutIds.fragment_height, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Set to -1 when fields initialize, before the constructor body. The constructor's
     * invalidateAll then lowers it to 1.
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
        // 1 is the single dirty bit; any nonzero value counts as pending.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
