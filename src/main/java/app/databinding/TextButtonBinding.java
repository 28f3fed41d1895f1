package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Text and button layout: one button and five text views. It is created by inflating, not by
 * binding an existing view.
 */
public abstract class TextButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView captionText;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Five MaterialTextView parameters are adjacent, so their order must match exactly what
     * subclasses pass.
     */
    protected TextButtonBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton button, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView captionText, MaterialTextView descriptionText,
            MaterialTextView footerText) {
        // The local field count is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    /**
        Inflates the layout with a DataBindingComponent passed as type Object.
        You probably want to call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
    
        @param inflater The LayoutInflater used to inflate the view.
        @param root The view group to which the view will be attached as a child, if attachToRoot
            is set to true.
        @param attachToRoot True to attach the inflated view to root.
        @param component The bindingComponent which should be DataBindingComponent, or null.
        @return The bound Binding instance.
    */
    @NonNull
    @Deprecated
    public static TextButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates text_button and casts the result. The root and attachToRoot are handed to
        // inflateInternal as given, and root may be null.
        return (TextButtonBinding)inflateInternal(inflater, LayoutIds.text_button, root, attachToRoot, component);
    }

    /**
     * This inflates with the default component, which may be null.
     */
    @NonNull
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
