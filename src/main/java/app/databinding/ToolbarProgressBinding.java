/*
 * Binds generic_data_layout, exposing a container FrameLayout, a ProgressBar and a
 * MaterialToolbar. The inflate overloads create the views and the binding together through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;

public abstract class ToolbarProgressBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ProgressBar myProgressBar;
    public final MaterialToolbar toolbar;

    protected ToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, ProgressBar myProgressBar, MaterialToolbar toolbarReferral) {
        super(_bindingComponent, _root, _localFieldCount);


        this.container = container;
        this.myProgressBar = myProgressBar;
        // The toolbarReferral parameter is stored under the field name toolbar.
        this.toolbar = toolbarReferral;

    }

    public static ToolbarProgressBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ToolbarProgressBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params; the caller must add getRoot() to a view hierarchy itself.
        return (ToolbarProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.generic_data_layout, null, false, bindingComponent);
    }
}
