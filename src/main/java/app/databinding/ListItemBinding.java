/*
 * Binds the dialog_list_item layout and exposes its MaterialButton and MaterialTextView. The
 * inflate overloads create the view tree and the binding in one step through
 * ViewDataBinding.inflateInternal, which builds the generated subclass that calls the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public abstract class ListItemBinding extends ViewDataBinding {
    public final MaterialButton image;
    public final MaterialTextView text;


    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton image, MaterialTextView text) {
        super(_bindingComponent, _root, _localFieldCount);

        this.image = image;
        this.text = text;


    }


    public static ListItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ListItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
        // params and the caller adds getRoot() to a parent.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_list_item, root, attachToRoot, bindingComponent);
    }
}
