package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the view_editext_errorable layout; the views are those of
 * app.databinding.ErrorEditTextBinding.
 */
public class ViewEditextErrorableBinding extends app.databinding.ErrorEditTextBinding {

    public ViewEditextErrorableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
