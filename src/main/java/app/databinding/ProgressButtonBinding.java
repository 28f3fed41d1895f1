package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

import pl.lanvovio.dietandtraining.core.common.ProgressButton;

/**
 * Button layout with a plain button, a ProgressButton and an optional divider. It is created by
 * inflating.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ProgressButton progressButton;
    /**
     * The divider may be null, so check it before use.
     */
    @Nullable
    public final View divider;

    /**
     * The divider parameter may be null; it is stored without a check.
     */
    protected ProgressButtonBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton button, ProgressButton progressButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressButton = progressButton;
        this.divider = divider;
    }

    /**
        Inflates the layout with a DataBindingComponent passed as type Object.
        You probably want to call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
    
        @param inflater The LayoutInflater used to inflate the view.
        @param root The view group to which the view will be attached as a child, if attachToRoot
            is set to true.
        @param attachToRoot True to attach the inflated view to root.
        @param component The bindingComponent which should be DataBindingComponent, or null.
        @return The bound Binding instance.
    */
    @NonNull
    @Deprecated
    public static ProgressButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates progress_button and casts the result. The root and attachToRoot go through
        // unchanged, and root may be null.
        return (ProgressButtonBinding)inflateInternal(inflater, LayoutIds.progress_button, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This inflates with the default component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
