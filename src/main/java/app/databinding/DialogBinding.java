/*
 * Binding holder for the dialog layout: a button, a close button, a header bar, a divider, an
 * overlay, a scrollable container, an included toolbar binding, and title and message texts, plus
 * a SettingsViewModel slot. It binds to a view that is already inflated. bind supplies the default
 * component, and bindWith maps the view through LayoutIds.dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import app.settings.SettingsViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ImageButton closeButton;

    public final HeaderBar header;

    public final View divider;

    public final FrameLayout overlay;

    public final LinearLayout container;

    public final NestedScrollView scroll;

    /**
     * This is the binding of an included layout, not a plain view. Its views are reached through
     * its own fields.
     */
    public final ToolbarBinding toolbar;

    public final MaterialTextView titleText;

    public final MaterialTextView messageText;

    /**
     * This class never assigns it and declares no setter, so only subclass code can set it. Until
     * then it is null.
     */
    protected SettingsViewModel viewModel;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ImageButton closeButton, HeaderBar header, View divider, FrameLayout overlay,
        LinearLayout container, NestedScrollView scroll, ToolbarBinding toolbar, MaterialTextView titleText,
        MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.closeButton = closeButton;
        this.header = header;
        this.divider = divider;
        this.overlay = overlay;
        this.container = container;
        this.scroll = scroll;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static DialogBinding bind(View root) {
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBinding bindWith(View root,
        Object component) {
        // ViewDataBinding.bind returns a general binding for the layout id. The cast succeeds only
        // if the binding created for LayoutIds.dialog is a DialogBinding; otherwise it throws
        // ClassCastException.
        return (DialogBinding) bind(component, root, LayoutIds.dialog);
    }
}
