/*
 * Holds typed references to a scrolling screen: an action button, icon, texts, a rotating loading
 * indicator, a list, and one included layout bound as LinearBaseBinding. Subclasses pass all of
 * these in. The static bind methods turn an already inflated scroll_loading view into this type
 * through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollLoadingBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A nested binding, not a View. Reach its views through its fields or its root.
     */
    public final LinearBaseBinding listInclude;
    public final android.widget.TextView captionText;
    public final android.widget.TextView footerText;

    protected ScrollLoadingBinding(Object bindingComponent, View root_, int localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingIndicator
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , LinearBaseBinding listInclude
        , android.widget.TextView captionText
        , android.widget.TextView footerText
        ) {
        // localFieldCount goes to the base class; the ten references are then stored in
        // constructor order and stay fixed, since they are final.
        super(bindingComponent, root_, localFieldCount);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.listInclude = listInclude;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    public static ScrollLoadingBinding bind(View view) {
        // Delegates using the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScrollLoadingBinding bind(View view, Object component) {
        // The cast holds only if the library resolves scroll_loading to a subclass of this type.
        // Otherwise it throws ClassCastException here.
        return (ScrollLoadingBinding)bind(component, view, app.generated.LayoutIds.scroll_loading);
    }
}
