/*
 * Holds a row's views in public final fields: two plain Views, a LinearLayout, a SwitchMaterial,
 * two Spaces and a MaterialTextView, plus a nested ToolbarBinding. The protected constructor
 * assigns each one once, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout switchContainer;
    @NonNull
    public final SwitchMaterial switchControl;
    @NonNull
    public final Space startSpace;
    @NonNull
    public final Space endSpace;
    /**
     * Not a view but the binding of an included layout; its views are reached through its own
     * fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final MaterialTextView titleText;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topDivider, View bottomDivider, LinearLayout switchContainer,
            SwitchMaterial switchControl, Space startSpace, Space endSpace, ToolbarBinding toolbar,
            MaterialTextView titleText) {
        // topDivider and bottomDivider share a type, as do startSpace and endSpace, so argument
        // order alone decides which field gets which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.switchContainer = switchContainer;
        this.switchControl = switchControl;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
