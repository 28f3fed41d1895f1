/*
 * Exposes the views of an exercise editor as final fields set once by a subclass: a name input,
 * save and close buttons, an options container and four text views. It declares no data variables
 * and no bind or inflate helper, so every instance comes from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExerciseEditorBinding extends ViewDataBinding {

    public final MaterialButton saveButton;

    public final ImageButton closeButton;

    public final EditText nameInput;

    public final LinearLayout optionsContainer;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public final TextView errorView;

    /**
     * The four TextViews share a type, so the subclass must pass them in exactly this order:
     * title, subtitle, hint, error.
     */
    protected ExerciseEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton saveButton, ImageButton closeButton, EditText nameInput
            , LinearLayout optionsContainer, TextView titleView, TextView subtitleView
            , TextView hintView, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.optionsContainer = optionsContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.errorView = errorView;
    }
    }
