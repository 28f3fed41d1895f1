/*
 * Abstract binding for activity_web_view. It holds the content frame, the LinearLayout container
 * and the nested binding of the included toolbar, all assigned once in the constructor. The static
 * inflate delegates to DataBindingUtil, which builds whichever concrete class is registered for
 * the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

/**
 * Binding of the activity_web_view layout: the included toolbar above a content frame.
 * ToolbarContentBindingImpl is the implementation.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout container;
    /**
     * This is itself a binding, not a view; the toolbar's views are reached through its own
     * fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    protected ContainerBinding2(Object bindingComponent, View root, int localFieldCount,
            FrameLayout content, LinearLayout container, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic return type makes DataBindingUtil.inflate cast its result to
        // ContainerBinding2, and attachToParent is passed through unchanged.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_web_view, parent, attachToParent);
    }
}
