/*
 * Abstract binding holder for an achievement item: a button, an image, a title, a subtitle, a
 * thumbnail, and the Achievement being shown. getItem returns the stored field, and setItem is
 * left to a subclass. In ProductItemBindingImpl, setItem stores the value, marks it dirty and
 * requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.model.Achievement;

public abstract class ProductItemBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ImageView image;

    public final MaterialTextView title;

    public final MaterialTextView subtitle;

    public final ImageView thumbnail;

    /**
     * Starts as null. ProductItemBindingImpl reads it when binding and passes null to all three
     * view setters while it stays null.
     */
    protected Achievement item;

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ImageView image, MaterialTextView title, MaterialTextView subtitle,
        ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
    }

    public Achievement getItem() {
        return item;
    }

    public abstract void setItem(Achievement item);
}
