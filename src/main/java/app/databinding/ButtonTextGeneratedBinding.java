package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A FrameLayout root holding a message text and an action button (the workout card's "schedule a
 * new training" section).
 */
public abstract class ButtonTextGeneratedBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final FrameLayout flContent;

    protected ButtonTextGeneratedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, MaterialTextView messageText, FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.messageText = messageText;
        this.flContent = flContent;
    }
}
