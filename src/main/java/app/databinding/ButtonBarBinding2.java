/*
 * Abstract binding holder for a layout with one button and a linear container. The constructor
 * passes the root to ViewDataBinding and then stores the two views that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    public final MaterialButton button;

    public final LinearLayout container;

    protected ButtonBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }
}
