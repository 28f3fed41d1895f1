/*
 * Holds the four views of a list row, an icon and two texts in a ConstraintLayout root, as final
 * fields set once by the constructor. Rows are created through inflate, and callers set the text
 * and image through the fields, since no variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public abstract class TextImageItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    
    protected TextImageItemBinding(Object component, View view, int b, 
            ConstraintLayout root, ImageView icon, 
            TextView titleText, TextView subtitleText) {
        super(component, view, b);
        
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static TextImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, 
                                               boolean attach, Object component) {
        // Inflates text_image_item under root, attaching only when attach is true, and returns its
        // binding.
        return inflateInternal(inflater, LayoutIds.text_image_item, root, attach, component);
    }
}
