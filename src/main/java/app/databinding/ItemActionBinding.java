/*
 * Holds typed references to an icon, an action button and a label, all passed in by a subclass
 * constructor. The class binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImage;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.textview.MaterialTextView labelText;

    protected ItemActionBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView iconImage
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView labelText
        ) {
        // localFieldCount goes to the base class to size its tracking of observable fields.
        super(bindingComponent, root_, localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }
}
