/*
 * Abstract binding holder for a footer layout with a button, a linear container and a FooterView.
 * The constructor passes the root to ViewDataBinding and stores the three views that a subclass
 * supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FooterBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final LinearLayout container;

    public final FooterView footer;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, LinearLayout container, FooterView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.footer = footer;
    }
}
