/*
 * Holds the views of a checkable list row, a CheckableFrameLayout container, two texts and a
 * divider, plus the CheckableItem shown in it. Callers get an instance from inflate and push data
 * in through setItem, which a subclass implements to fill the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.model.CheckableItem;
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    public final CheckableFrameLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    
    /**
     * Backing store for the bound row model; it stays null until a subclass's setItem assigns it.
     */
    protected CheckableItem item;
    
    protected CheckableItemBinding2(Object component, View view, int b, 
            CheckableFrameLayout container, TextView titleText, 
            TextView subtitleText, View divider) {
        super(component, view, b);
        
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete binding decides how the item's values reach titleText,
     * subtitleText and container.
     */
    public abstract void setItem(CheckableItem item);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static CheckableItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, 
                                                boolean attach, Object component) {
        // Inflates the checkable_item layout under root, attaching only when attach is true.
        return inflateInternal(inflater, LayoutIds.checkable_item, root, attach, component);
    }
}
