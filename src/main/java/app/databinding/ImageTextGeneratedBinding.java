/*
 * Abstract binding that exposes a layout's ConstraintLayout root, icon and label as final fields.
 * Subclasses pass the views in, so nothing here looks them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * An icon above a label in a ConstraintLayout root.
 */
public abstract class ImageTextGeneratedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView label;

    protected ImageTextGeneratedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, ImageView icon, MaterialTextView label) {
        // _root goes to ViewDataBinding and is what getRoot returns. The root field holds whatever
        // ConstraintLayout the caller passes, and nothing here checks that the two are the same
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }
}
