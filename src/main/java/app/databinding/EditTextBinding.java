/*
 * Wraps a layout holding a single EditText and inflates it through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public final android.widget.EditText inputField;

    protected EditTextBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.EditText inputField
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.inputField = inputField;
    }

    public static EditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditTextBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a root that is in no container, so the
        // caller must add it to one. With no parent to build layout params, the root's layout_
        // attributes from XML are not applied.
        return (EditTextBinding)inflateInternal(inflater, app.generated.LayoutIds.input_field, null, false, component);
    }
}
