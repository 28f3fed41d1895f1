/*
 * Gives callers typed handles on the login layout's views in fifteen final fields, found once in
 * the constructor, so they avoid repeated lookups. The toolbar include is wrapped in its own
 * binding built with the same component. After construction hasPendingBindings reports true until
 * the library runs executeBindings. executeBindings only clears the flag, because the binding
 * declares no variables or observed fields.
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
 * Binds the activity_login layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEmail;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView emailErrorLabel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputPassword;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView passwordErrorLabel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView authErrorLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSignIn;
    @NonNull
    public final android.view.View overlay;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading progress;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The toolbar binding is made here as a new ToolbarBinding2 with the same component,
        // rather than looked up through DataBindingUtil, so a fresh object wraps the included
        // view.
        this.toolbarLayout = new ToolbarBinding2(bindingComponent, root.findViewById(R.id.toolbarLayout));
        // Each lookup searches root and its descendants and keeps the first view carrying that id.
        this.scrollView = root.findViewById(R.id.scrollView);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.layoutEmail = root.findViewById(R.id.layoutEmail);
        this.inputEmail = root.findViewById(R.id.inputEmail);
        this.emailErrorLabel = root.findViewById(R.id.emailErrorLabel);
        this.layoutPassword = root.findViewById(R.id.layoutPassword);
        this.inputPassword = root.findViewById(R.id.inputPassword);
        this.passwordErrorLabel = root.findViewById(R.id.passwordErrorLabel);
        this.authErrorLabel = root.findViewById(R.id.authErrorLabel);
        this.buttonSignIn = root.findViewById(R.id.buttonSignIn);
        this.overlay = root.findViewById(R.id.overlay);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.progress = root.findViewById(R.id.progress);
        // Tagging the root lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil, which is null when none was set.
        return new ActivityLoginBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from LayoutIds while view ids come from R.id. Parent is passed only
        // so the root gets layout params that fit it.
        View root = inflater.inflate(LayoutIds.activity_login, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * -1 has every bit set; the constructor's invalidateAll narrows it to 1.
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
            // True from invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is recognised, so every setVariable
        // call is ignored.
        return false;
    }
}
