/*
 * Holds the views of a single-input form screen: a title, label, hint and error text around a
 * TextInputLayout and its TextInputEditText, a button, three Space views and a nested
 * ToolbarBinding. No variables or setters are declared, so every value reaches the views through
 * these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding3 extends ViewDataBinding {

    public final TextView titleText;
    /**
     * The three Space views are only spacers in the layout and take no bound values.
     */
    public final Space spaceFirst;
    public final Space spaceSecond;
    public final Space spaceThird;
    public final MaterialButton button;
    public final ConstraintLayout root;
    public final TextView labelText;
    public final TextView hintText;
    public final TextInputEditText inputField;
    /**
     * inputLayout wraps inputField, so hint and error styling set on the layout show around the
     * text the field holds.
     */
    public final TextInputLayout inputLayout;
    public final LinearLayout container;
    public final TextView errorText;
    /**
     * An included layout's binding rather than a view; its own views are reached through this
     * field.
     */
    public final ToolbarBinding toolbar;
    
    protected FormBinding3(Object component, View view, int b,
            TextView titleText, Space spaceFirst, Space spaceSecond, Space spaceThird,
            MaterialButton button, ConstraintLayout root, TextView labelText,
            TextView hintText, TextInputEditText inputField, TextInputLayout inputLayout,
            LinearLayout container, TextView errorText, ToolbarBinding toolbar) {
        super(component, view, b);

        this.titleText = titleText;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.spaceThird = spaceThird;
        this.button = button;
        this.root = root;
        this.labelText = labelText;
        this.hintText = hintText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.container = container;
        this.errorText = errorText;
        this.toolbar = toolbar;
    }
}
