/*
 * Gives typed access to the views of a layout that has no binding variables. It holds three
 * parallel groups (Beginer, Intermediate, Advanced), each a row with a card and two text views,
 * plus one button. The constructor looks up each view by id under the root, tags the root with
 * this binding and marks it dirty. The dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under the
 * instance lock.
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
 * Binds the fragment_frequency layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentFrequencyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout llBeginer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnBeginer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvBeginer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvBeginerDescription;
    @NonNull
    public final android.widget.LinearLayout llIntermediate;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnIntermediate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvIntermediate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvIntermediateDescription;
    @NonNull
    public final android.widget.LinearLayout llAdvanced;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnAdvanced;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvAdvanced;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvAdvancedDescription;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    public FragmentFrequencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root itself must be a LinearLayout; any other root type throws ClassCastException
        // here.
        this.rootView = (android.widget.LinearLayout) root;
        // findViewById searches the root and its descendants and is cast on assignment. A view
        // with this id but another type throws, and the layout must hold every id.
        this.llBeginer = root.findViewById(R.id.llBeginer);
        this.btnBeginer = root.findViewById(R.id.btnBeginer);
        this.tvBeginer = root.findViewById(R.id.tvBeginer);
        this.tvBeginerDescription = root.findViewById(R.id.tvBeginerDescription);
        this.llIntermediate = root.findViewById(R.id.llIntermediate);
        this.btnIntermediate = root.findViewById(R.id.btnIntermediate);
        this.tvIntermediate = root.findViewById(R.id.tvIntermediate);
        this.tvIntermediateDescription = root.findViewById(R.id.tvIntermediateDescription);
        this.llAdvanced = root.findViewById(R.id.llAdvanced);
        this.btnAdvanced = root.findViewById(R.id.btnAdvanced);
        this.tvAdvanced = root.findViewById(R.id.tvAdvanced);
        this.tvAdvancedDescription = root.findViewById(R.id.tvAdvancedDescription);
        this.button = root.findViewById(R.id.button);
        setRootTag(root);
        // Runs after every field is set. Instance field initializers such as dirtyFlags have
        // already run after super returned, so the flag goes from -1 to 1 here.
        invalidateAll();
    }

    @NonNull
    public static FragmentFrequencyBinding bind(@NonNull View view) {
        return new FragmentFrequencyBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // inflate still returns the root itself for bind.
        View root = inflater.inflate(LayoutIds.fragment_frequency, parent, false);
        // With a null parent, the attach request is ignored rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since this binding has none.
        return false;
    }
}
