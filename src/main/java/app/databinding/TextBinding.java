/*
 * Wraps a layout with one message text and a training program tag model, and inflates it without a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView messageText;
    /**
     * Protected, so only subclasses and package code assign it. It starts null.
     */
    protected app.diet.TrainingProgramTag viewModel;

    protected TextBinding(Object bindingComponent, View root_, int localFieldCount
        , com.google.android.material.textview.MaterialTextView messageText
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.messageText = messageText;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TextBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a root that is in no container, so the
        // caller must add it to one.
        return (TextBinding)inflateInternal(inflater, app.generated.LayoutIds.message_text, null, false, component);
    }
    public abstract void setViewModel(app.diet.TrainingProgramTag viewModel);
}
