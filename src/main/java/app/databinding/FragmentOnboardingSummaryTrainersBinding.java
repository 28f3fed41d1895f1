/*
 * Gives typed access to a ViewPager and back and next buttons in a LinearLayout root; the layout
 * has no binding variables. The constructor resolves the three views by id, links the root to this
 * binding and marks it dirty. A single dirty flag, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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
 * Binds the fragment_onboarding_summary_trainers layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentOnboardingSummaryTrainersBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    public FragmentOnboardingSummaryTrainersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.LinearLayout) root;
        // The pager's adapter and the buttons' listeners are set elsewhere; this binding only
        // finds the views.
        this.pager = root.findViewById(R.id.pager);
        this.backButton = root.findViewById(R.id.backButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        setRootTag(root);
        // Called last, once every field is set. It requests a rebind that only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static FragmentOnboardingSummaryTrainersBinding bind(@NonNull View view) {
        return new FragmentOnboardingSummaryTrainersBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentOnboardingSummaryTrainersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingSummaryTrainersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root its layout params, and attachToRoot false
        // keeps the root as the return value for bind.
        View root = inflater.inflate(LayoutIds.fragment_onboarding_summary_trainers, parent, false);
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
            // Stays true after construction until the first executeBindings.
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
        // Every variable id is rejected, since the layout declares none.
        return false;
    }
}
