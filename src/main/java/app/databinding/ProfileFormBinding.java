/*
 * Exposes the views of a profile form as final fields: labels, three TextInputEditTexts and three
 * TextInputLayouts, a Spinner, a checkbox, two buttons, spacers, a barrier, an error text, a
 * loading view, a scroll view and an included toolbar binding. A subclass supplies every reference
 * through the protected constructor. Nothing here binds data or reacts to input, so reading and
 * writing field values is left to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public abstract class ProfileFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final Space spaceFirst;
    @NonNull
    public final TextView birthLabel;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextView heightLabel;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    public final TextInputLayout emailLayout;
    /**
     * TextInputEditText is meant to sit inside a TextInputLayout, which then handles its hint and
     * error display.
     */
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextView weightLabel;
    @NonNull
    public final Space spaceSecond;
    @NonNull
    public final TextView ageLabel;
    @NonNull
    public final TextView heightUnitLabel;
    @NonNull
    public final TextView weightUnitLabel;
    @NonNull
    public final Space spaceThird;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RotateLoading loadingView;
    @NonNull
    public final ScrollView scrollView;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * The 31 arguments are positional. The three TextInputEditTexts share a type, the three
     * TextInputLayouts share a type, and many TextViews sit side by side, so a misplaced argument
     * compiles and only shows up at runtime. The parameter order also differs from the field
     * order; for example, nameInput comes before nameLayout.
     */
    protected ProfileFormBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView nameLabel, Barrier barrier, TextView emailLabel,
            MaterialButton saveButton, CheckBox agreeCheckBox, TextView phoneLabel,
            View divider, ConstraintLayout formLayout, TextView genderLabel,
            Space spaceFirst, TextView birthLabel, MaterialButton cancelButton,
            TextView heightLabel, Spinner genderSpinner, TextInputEditText nameInput,
            TextInputEditText emailInput, TextInputEditText phoneInput,
            TextInputLayout nameLayout, TextInputLayout emailLayout,
            TextInputLayout phoneLayout, TextView weightLabel, Space spaceSecond,
            TextView ageLabel, TextView heightUnitLabel, TextView weightUnitLabel,
            Space spaceThird, TextView errorText, RotateLoading loadingView,
            ScrollView scrollView, ToolbarBinding toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLabel = nameLabel;
        this.barrier = barrier;
        this.emailLabel = emailLabel;
        this.saveButton = saveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneLabel = phoneLabel;
        this.divider = divider;
        this.formLayout = formLayout;
        this.genderLabel = genderLabel;
        this.spaceFirst = spaceFirst;
        this.birthLabel = birthLabel;
        this.cancelButton = cancelButton;
        this.heightLabel = heightLabel;
        this.genderSpinner = genderSpinner;
        // Fields are assigned by name, so the differing parameter order cannot mix up fields; only
        // the caller's argument order matters.
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.weightLabel = weightLabel;
        this.spaceSecond = spaceSecond;
        this.ageLabel = ageLabel;
        this.heightUnitLabel = heightUnitLabel;
        this.weightUnitLabel = weightUnitLabel;
        this.spaceThird = spaceThird;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
