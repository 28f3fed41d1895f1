/*
 * Holds typed references to the main screen's header, content and footer layouts, logo, scroll
 * view, list, texts and divider, plus three included layouts that are bindings themselves. A
 * subclass constructor passes all of them in. The static bind methods turn an already inflated
 * main_screen view into this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.ImageView logoImage;
    /**
     * A nested binding of type ItemActionBinding. Its views are reached through its own fields,
     * and the subclass drives its rebinding.
     */
    public final ItemActionBinding toolbarInclude;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ToolbarBinding filterInclude;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    /**
     * Like the other two includes, this is a binding object, not a View, so view calls go through
     * its root.
     */
    public final ViewFilterComponentBinding networkErrorInclude;
    public final android.view.View divider;

    protected MainScreenBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView logoImage
        , ItemActionBinding toolbarInclude
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarBinding filterInclude
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , ViewFilterComponentBinding networkErrorInclude
        , android.view.View divider
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.toolbarInclude = toolbarInclude;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.filterInclude = filterInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.networkErrorInclude = networkErrorInclude;
        this.divider = divider;
    }

    public static MainScreenBinding bind(View view) {
        // Delegates using the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScreenBinding bind(View view, Object component) {
        // The cast holds only if the library resolves main_screen to a MainScreenBinding subclass.
        // Otherwise it throws ClassCastException.
        return (MainScreenBinding)bind(component, view, app.generated.LayoutIds.main_screen);
    }
}
