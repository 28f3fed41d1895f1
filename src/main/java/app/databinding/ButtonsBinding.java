/*
 * Binding holder for the buttons layout, exposing two buttons, two icons and a title and subtitle
 * text. The one-argument inflate fills in the default binding component and calls the two-argument
 * form. That form inflates LayoutIds.buttons with no parent, so the caller must attach the
 * returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView leftIcon,
        AppCompatImageView rightIcon, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonsBinding inflate(LayoutInflater inflater,
        Object component) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view
        // group. Its root layout params are not resolved against a parent either.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.buttons, null, false, component);
    }
}
