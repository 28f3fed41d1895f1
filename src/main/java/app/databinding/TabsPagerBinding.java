/*
 * Declares the views of a tabbed screen: an image and texts in headerLayout, a TabLayout with a
 * MeasuredViewPager, an empty view and two included bindings, networkError and starsBar. The
 * inflate overloads create the layout and return this binding, and TabsPagerImplBinding fills the
 * fields from mapBindings. No bound variables are declared, so all content is set through the
 * fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.core.common.MeasuredViewPager;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    /**
     * Included layouts come as their own bindings; both are run and invalidated along with this
     * binding by TabsPagerImplBinding.
     */
    public final ItemActionBinding networkError;
    public final View emptyView;
    public final LinearBaseBinding starsBar;
    public final TabLayout tabLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * tabLayout and viewPager are separate fields here; nothing in this type links them.
     */
    public final MeasuredViewPager viewPager;
    
    protected TabsPagerBinding(Object component, View view, int b, ImageView imageView, 
            ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ItemActionBinding networkError, 
            View emptyView, LinearBaseBinding starsBar, TabLayout tabLayout, 
            MaterialTextView titleText, MaterialTextView subtitleText, MeasuredViewPager viewPager) {
        super(component, view, b);
        
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.networkError = networkError;
        this.emptyView = emptyView;
        this.starsBar = starsBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    /**
     * Delegates with DataBindingUtil's default component, which may be null.
     */
    public static TabsPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabsPagerBinding inflate(LayoutInflater inflater, ViewGroup root, 
                                           boolean attach, Object component) {
        // Inflates tabs_pager under root, attaching only when attach is true.
        return inflateInternal(inflater, LayoutIds.tabs_pager, root, attach, component);
    }
}
