/*
 * Abstract binding that holds the list and the included toolbar's binding, both passed in by a
 * subclass constructor. inflate hands off to DataBindingUtil.inflate, which inflates the layout
 * and asks the data-binding mapper for its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.LayoutIds;

/**
 * Binding of the fragment_additional_submenu layout: the included toolbar above a list.
 * ToolbarRecyclerBinding is the implementation.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;

    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic return type is inferred from this method's type, so a mapper entry of
        // another class for this layout fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_additional_submenu, parent, attachToParent);
    }
}
