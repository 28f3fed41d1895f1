/*
 * Holds typed references to the views of the action_buttons layout, so callers reach them as
 * fields instead of looking them up again. A subclass constructor passes in the views it has
 * already located, while the announcement subtitle is looked up on the root here. The static bind
 * methods turn an already inflated view into this binding through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton leftButton;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final android.widget.ImageView icon;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView detailText;
    /** The accented subtitle of an announcement; found by id. */
    public final com.google.android.material.textview.MaterialTextView tvAnnouncementSubtitle;

    protected ActionButtonsBinding(Object bindingComponent, View root_, int localFieldCount
        , com.google.android.material.button.MaterialButton leftButton
        , com.google.android.material.button.MaterialButton rightButton
        , android.widget.ImageView icon
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView detailText
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        // findViewById searches the root's tree and returns null when no view has that id, so this
        // field can be null. Because the field is final, the lookup runs only once, during
        // construction.
        this.tvAnnouncementSubtitle = root_.findViewById(pl.lanvovio.dietandtraining.R.id.tvAnnouncementSubtitle);
    }

    public static ActionButtonsBinding bind(View view) {
        // Delegates using the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionButtonsBinding bind(View view, Object component) {
        // The cast holds only if the library resolves action_buttons to a subclass of this type.
        // Otherwise it throws ClassCastException here.
        return (ActionButtonsBinding)bind(component, view, app.generated.LayoutIds.action_buttons);
    }
}
