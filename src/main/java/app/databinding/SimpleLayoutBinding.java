package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

/**
 * Base for the simple layout. It exposes no views and no variables, only the bind helpers.
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {
    
    protected SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static SimpleLayoutBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
        Binds the given root view with a DataBindingComponent passed as type Object.
        You probably want to call {@link #bind(View)}.
    
        @param view The root view of the inflated layout.
        @param component The bindingComponent which should be DataBindingComponent, or null.
        @return The bound Binding instance.
    */
    @Nullable
    @Deprecated
    public static SimpleLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class to build for this view. The cast assumes the view
        // came from simple_layout.
        return (SimpleLayoutBinding)bind(component, view, LayoutIds.simple_layout);
    }
}
