/*
 * Declares the views of a list screen that has a loading state: a save button, a scroll view, an
 * icon, title, subtitle, footer and hint texts, a RotateLoading view, a RecyclerView and an
 * included emptyState binding. Instances come from bind on an already inflated view, and every
 * field is final once the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public abstract class RecyclerLoadingBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final NestedScrollView scrollView;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RotateLoading loading;
    public final RecyclerView recyclerView;
    /**
     * A nested binding, not a view, so the empty-state layout's own views are reached through it.
     */
    public final LinearBaseBinding emptyState;
    public final TextView footerText;
    public final TextView hintText;
    
    protected RecyclerLoadingBinding(Object component, View view, int b, MaterialButton saveButton, 
            NestedScrollView scrollView, ImageView icon, TextView titleText, TextView subtitleText,
            RotateLoading loading, RecyclerView recyclerView, LinearBaseBinding emptyState, 
            TextView footerText, TextView hintText) {
        super(component, view, b);
        
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    /**
     * Delegates to the two-argument overload with DataBindingUtil's default component.
     */
    public static RecyclerLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RecyclerLoadingBinding bind(View view, Object component) {
        // Binds view as the recycler_loading layout and casts the result to this type.
        return (RecyclerLoadingBinding) bind(component, view, LayoutIds.recycler_loading);
    }
}
