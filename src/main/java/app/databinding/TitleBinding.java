/*
 * Wraps a TextView and a plain View from the title layout. The static bind methods attach a
 * binding to an already inflated view by resolving it for LayoutIds.title through
 * ViewDataBinding.bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The result is cast, so a view whose binding is of another type makes this throw
        // ClassCastException.
        return (TitleBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutIds.title);
    }
}
