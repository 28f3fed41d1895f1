/*
 * Holds the two views of a button layout, a MaterialButton and its ConstraintLayout root, as final
 * references; the constructor passes component, view and b straight to ViewDataBinding and then
 * stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonContainerBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout root;
    
    protected ButtonContainerBinding(Object component, View view, int b, 
            MaterialButton button, ConstraintLayout root) {
        super(component, view, b);
        
        this.button = button;
        this.root = root;
    }
}
