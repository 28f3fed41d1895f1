/*
 * Gives callers direct access to the views of a form layout through public final fields: text
 * inputs with their TextInputLayouts, buttons, labels, spacers, a RotateLoading view and a nested
 * ToolbarBinding. A subclass passes each view to the protected constructor. The constructor hands
 * the first three arguments to ViewDataBinding and then stores every reference unchanged in
 * parameter order. There is no variable or rebind logic in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final View overlay;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final RotateLoading loadingIndicator;
    @NonNull
    public final ScrollView scrollView;
    /**
     * A binding object for an included layout, not a view; the toolbar's own views are reached
     * through its fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView versionText;

    /**
     * Argument order is the only thing that pairs views with fields. MaterialButton, Space,
     * TextInputEditText and TextInputLayout each appear twice, so swapping e.g. emailInput and
     * passwordInput would compile and silently cross the two fields.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, MaterialButton cancelButton, View overlay,
            ConstraintLayout contentLayout, TextView errorText, Space spacer, TextView hintText,
            MaterialButton submitButton, TextInputEditText emailInput,
            TextInputEditText passwordInput, TextInputLayout emailLayout,
            TextInputLayout passwordLayout, TextView footerText, Space bottomSpacer,
            TextView helpText, RotateLoading loadingIndicator, ScrollView scrollView,
            ToolbarBinding toolbar, TextView versionText) {
        // Nothing is validated; @NonNull is only a declared contract, so a null argument is stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.overlay = overlay;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.spacer = spacer;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
        this.bottomSpacer = bottomSpacer;
        this.helpText = helpText;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }

}
