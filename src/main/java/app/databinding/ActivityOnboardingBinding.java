/*
 * Gives the onboarding screen's code typed handles on its back button, progress bar, skip button
 * and fragment container, all found once in the constructor. invalidateAll at the end of
 * construction leaves a pending rebind, which executeBindings clears without touching any view.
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
 * Binds the activity_onboarding layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSkip;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    public ActivityOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException unless the inflated layout's root is a LinearLayout.
        this.rootView = (android.widget.LinearLayout) root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.btnSkip = root.findViewById(R.id.btnSkip);
        // The fragment container is looked up by the underscore id fragment_container, unlike the
        // camel-case ids above.
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        // Each call builds a new binding; it does not check whether the view already carries one.
        return new ActivityOnboardingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the view that is returned and bound is always the
        // layout root, not parent.
        View root = inflater.inflate(LayoutIds.activity_onboarding, parent, false);
        // The view is added here only when both conditions hold; otherwise the caller attaches it.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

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
            // Any nonzero value, including the initial -1, counts as pending.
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
        // No variable id is accepted.
        return false;
    }
}
