/*
 * Gives the reset-password screen typed references to its inflated views, each found once by id.
 * Both inflate overloads inflate the layout detached. The root is attached by hand only when that
 * is asked for and a parent exists, and then goes to bind, which calls the constructor with the
 * default component. The constructor wraps the toolbar view in a new ToolbarBinding2, tags the
 * root and requests a rebind. No variables or observables are bound, so the dirty flag only
 * records one empty pending rebind.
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
 * Binds the activity_reset_password layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.Space topSpace;
    @NonNull
    public final android.widget.TextView formTitleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    @NonNull
    public final android.widget.TextView inputHintText;
    @NonNull
    public final android.widget.Space middleSpace;
    @NonNull
    public final android.widget.TextView bottomText;
    @NonNull
    public final android.widget.Space bottomSpace;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView emailErrorLabel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView authErrorLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSend;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView message;

    public ResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a ConstraintLayout, otherwise
        // ClassCastException is thrown.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The toolbar is wrapped directly in a ToolbarBinding2 built with the same component, not
        // looked up through DataBindingUtil.bind.
        this.toolbar = new ToolbarBinding2(bindingComponent, root.findViewById(R.id.toolbar));
        this.headerLayout = root.findViewById(R.id.headerLayout);
        // The field name and the id differ: errorText holds the view with id headerText.
        this.errorText = root.findViewById(R.id.headerText);
        this.topSpace = root.findViewById(R.id.topSpace);
        this.formTitleText = root.findViewById(R.id.formTitleText);
        // layoutEmail holds the view with id inputLayout.
        this.layoutEmail = root.findViewById(R.id.inputLayout);
        this.inputEmail = root.findViewById(R.id.inputEmail);
        this.inputEditText = root.findViewById(R.id.inputEditText);
        this.inputHintText = root.findViewById(R.id.inputHintText);
        this.middleSpace = root.findViewById(R.id.middleSpace);
        this.bottomText = root.findViewById(R.id.bottomText);
        this.bottomSpace = root.findViewById(R.id.bottomSpace);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.emailErrorLabel = root.findViewById(R.id.emailErrorLabel);
        this.authErrorLabel = root.findViewById(R.id.authErrorLabel);
        this.buttonSend = root.findViewById(R.id.buttonSend);
        this.message = root.findViewById(R.id.message);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which clears it.
        invalidateAll();
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View view) {
        return new ResetPasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself for bind; attaching to the parent follows
        // by hand.
        View root = inflater.inflate(LayoutIds.activity_reset_password, parent, false);
        // A null parent means nothing is attached, whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag ends the pending state.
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
        // No variables exist, so each id is refused with false.
        return false;
    }
}
