/*
 * Turns the inflated target-frequency screen into fixed references to three selectable cards, the
 * label inside each and the next button. Either inflate overload inflates the layout, attaches it
 * if asked and passes the root to bind, which runs the constructor. The constructor resolves every
 * view once, tags root with the binding and calls invalidateAll. After that, executeBindings and
 * hasPendingBindings only clear and read the lock-guarded dirtyFlags.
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
 * Binds the fragment_target_frequency layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentTargetFrequencyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnRarely;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRarely;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnOften;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvOften;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnEveryDay;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvEveryDay;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    public FragmentTargetFrequencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (android.widget.LinearLayout) root;
        this.btnRarely = root.findViewById(R.id.btnRarely);
        this.tvRarely = root.findViewById(R.id.tvRarely);
        this.btnOften = root.findViewById(R.id.btnOften);
        this.tvOften = root.findViewById(R.id.tvOften);
        this.btnEveryDay = root.findViewById(R.id.btnEveryDay);
        this.tvEveryDay = root.findViewById(R.id.tvEveryDay);
        this.btnNext = root.findViewById(R.id.btnNext);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until the
        // scheduled pass runs.
        invalidateAll();
    }

    @NonNull
    public static FragmentTargetFrequencyBinding bind(@NonNull View view) {
        return new FragmentTargetFrequencyBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentTargetFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTargetFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true. The explicit addView then attaches,
        // and only when parent is non-null.
        View root = inflater.inflate(LayoutIds.fragment_target_frequency, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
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
        // False for every id, because there are no variables to set.
        return false;
    }
}
