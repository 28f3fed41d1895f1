/*
 * Gives an abstract binding type for the item_calendar_empty layout. Both inflate overloads funnel
 * into ViewDataBinding.inflateInternal, which inflates that layout and returns the binding the
 * data-binding mapper creates for its id, so the object returned is a concrete subclass.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

/**
 * Calendar footer for a day without an event: an empty layout.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    /**
     * Subclasses pass the component, root and count of observed fields straight to
     * ViewDataBinding.
     */
    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // component chooses the binding component; passing null gives the binding none.
        return ViewDataBinding.<EmptyBinding>inflateInternal(inflater, LayoutIds.item_calendar_empty,
                root, attachToRoot, component);
    }
}
