/*
 * Holds typed references to a MaterialButton, a RadioGroup and a title MaterialTextView, stored
 * once by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RadioFilterBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final RadioGroup radioGroup;
    public final MaterialTextView titleText;
    /**
     * The views arrive in the order button, radioGroup, titleText, and each is stored under the
     * field of the same name.
     */
    protected RadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button, RadioGroup radioGroup, MaterialTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.radioGroup = radioGroup;
        this.titleText = titleText;

    }

}
