/*
 * Abstract binding holder for a layout with a single ImageView, which a subclass passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView image;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
