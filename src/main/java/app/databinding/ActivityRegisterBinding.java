/*
 * Collects the register form's views into final fields. The constructor runs findViewById once per
 * field, and the toolbar include gets a ToolbarBinding2 built with the same component. The layout
 * actually inflated is LayoutIds.activity_register, so each id used here must exist in that
 * layout's tree for its field to be set. With no variables, the binding cycle comes down to
 * dirtyFlags: invalidateAll sets 1 and requests a rebind, executeBindings sets 0, and
 * hasPendingBindings compares it with 0.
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
 * Binds the profile_form layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Name, email and password each come as a trio: the TextInputLayout, its edit text, and a
     * separate MaterialTextView for that field's error message.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView nameErrorLabel;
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
    /**
     * The gender choice is a plain Spinner with its own error label, since a Spinner has no
     * built-in error slot like TextInputLayout.
     */
    @NonNull
    public final android.widget.Spinner spinnerGender;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView genderErrorLabel;
    /**
     * The terms checkbox and its text are separate views, so the text can be set or styled apart
     * from the box.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxTerms;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView checkBoxTermsText;
    /**
     * authErrorLabel is apart from the per-field error labels and is not tied to any one input.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView authErrorLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSignUp;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonEmail;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonFacebook;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView buttonSignIn;
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading progress;
    /**
     * From here the fields cover a second set of views with ids of their own, such as nameInput
     * beside inputName and genderSpinner beside spinnerGender. Each name maps to its own R.id, so
     * writing to one does not change the other.
     */
    @NonNull
    public final android.widget.TextView nameLabel;
    /**
     * A ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.view.View divider;
    /**
     * Typed as ConstraintLayout, so the view found under formLayout must be one or the assignment
     * fails.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.widget.TextView genderLabel;
    /**
     * Space views only take up room; they are kept as fields so code can reach them like any other
     * view.
     */
    @NonNull
    public final android.widget.Space spaceFirst;
    @NonNull
    public final android.widget.TextView birthLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final android.widget.TextView heightLabel;
    @NonNull
    public final android.widget.Spinner genderSpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final android.widget.TextView weightLabel;
    @NonNull
    public final android.widget.Space spaceSecond;
    @NonNull
    public final android.widget.TextView ageLabel;
    /**
     * The unit labels are separate TextViews beside the height and weight labels.
     */
    @NonNull
    public final android.widget.TextView heightUnitLabel;
    @NonNull
    public final android.widget.TextView weightUnitLabel;
    @NonNull
    public final android.widget.Space spaceThird;
    /**
     * errorText and loadingView are two more views besides authErrorLabel and progress, each with
     * its own id.
     */
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingView;
    @NonNull
    public final android.widget.TextView titleText;

    public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed local fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        // Throws ClassCastException unless the inflated root is a LinearLayout.
        this.rootView = (android.widget.LinearLayout) root;
        // Uses the same component as this binding, so the toolbar binding shares its binding
        // adapters.
        this.toolbar = new ToolbarBinding2(bindingComponent, root.findViewById(R.id.toolbar));
        this.scrollView = root.findViewById(R.id.scrollView);
        this.layoutName = root.findViewById(R.id.layoutName);
        this.inputName = root.findViewById(R.id.inputName);
        this.nameErrorLabel = root.findViewById(R.id.nameErrorLabel);
        this.layoutEmail = root.findViewById(R.id.layoutEmail);
        this.inputEmail = root.findViewById(R.id.inputEmail);
        this.emailErrorLabel = root.findViewById(R.id.emailErrorLabel);
        this.layoutPassword = root.findViewById(R.id.layoutPassword);
        this.inputPassword = root.findViewById(R.id.inputPassword);
        this.passwordErrorLabel = root.findViewById(R.id.passwordErrorLabel);
        this.spinnerGender = root.findViewById(R.id.spinnerGender);
        this.genderErrorLabel = root.findViewById(R.id.genderErrorLabel);
        this.checkBoxTerms = root.findViewById(R.id.checkBoxTerms);
        this.checkBoxTermsText = root.findViewById(R.id.checkBoxTermsText);
        this.authErrorLabel = root.findViewById(R.id.authErrorLabel);
        this.buttonSignUp = root.findViewById(R.id.buttonSignUp);
        this.buttonEmail = root.findViewById(R.id.buttonEmail);
        this.buttonFacebook = root.findViewById(R.id.buttonFacebook);
        this.buttonSignIn = root.findViewById(R.id.buttonSignIn);
        this.progress = root.findViewById(R.id.progress);
        this.nameLabel = root.findViewById(R.id.nameLabel);
        // Each lookup returns the first view in root's tree with that id.
        this.barrier = root.findViewById(R.id.barrier);
        this.emailLabel = root.findViewById(R.id.emailLabel);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
        this.phoneLabel = root.findViewById(R.id.phoneLabel);
        this.divider = root.findViewById(R.id.divider);
        this.formLayout = root.findViewById(R.id.formLayout);
        this.genderLabel = root.findViewById(R.id.genderLabel);
        this.spaceFirst = root.findViewById(R.id.spaceFirst);
        this.birthLabel = root.findViewById(R.id.birthLabel);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.heightLabel = root.findViewById(R.id.heightLabel);
        this.genderSpinner = root.findViewById(R.id.genderSpinner);
        this.nameInput = root.findViewById(R.id.nameInput);
        this.emailInput = root.findViewById(R.id.emailInput);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.nameLayout = root.findViewById(R.id.nameLayout);
        this.emailLayout = root.findViewById(R.id.emailLayout);
        this.phoneLayout = root.findViewById(R.id.phoneLayout);
        this.weightLabel = root.findViewById(R.id.weightLabel);
        this.spaceSecond = root.findViewById(R.id.spaceSecond);
        this.ageLabel = root.findViewById(R.id.ageLabel);
        this.heightUnitLabel = root.findViewById(R.id.heightUnitLabel);
        this.weightUnitLabel = root.findViewById(R.id.weightUnitLabel);
        this.spaceThird = root.findViewById(R.id.spaceThird);
        this.errorText = root.findViewById(R.id.errorText);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.titleText = root.findViewById(R.id.titleText);
        // Lets DataBindingUtil.getBinding(root) find this binding from the root view.
        setRootTag(root);
        // Must come after all fields are set, because it schedules executeBindings on this fully
        // built object.
        invalidateAll();
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return new ActivityRegisterBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent only supplying layout params, so bind receives the layout
        // root.
        View root = inflater.inflate(LayoutIds.activity_register, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Replaced by 1 through the constructor's invalidateAll before any caller can read it.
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
            // The initial -1 also counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised.
        return false;
    }
}
