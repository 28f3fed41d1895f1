/*
 * Exposes the views of the detail-cards layout as final fields: three CardViews, an action button,
 * a FrameLayout, four icon/row/title sets, three subtitles and two dividers. A subclass fills them
 * through the protected constructor. Callers get an instance from bind(View), which delegates to
 * bindWithComponent with the default binding component. That method asks ViewDataBinding.bind to
 * map the view against LayoutIds.detail_cards and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

import com.google.android.material.button.MaterialButton;

public abstract class DetailCardsBinding extends ViewDataBinding {
    // views
    public final CardView cardPrimary;
    public final CardView cardSecondary;
    public final CardView cardTertiary;
    public final MaterialButton actionButton;
    public final FrameLayout container;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final TextView titleThird;
    public final TextView titleFourth;
    public final TextView subtitleFirst;
    public final TextView subtitleSecond;
    public final TextView subtitleThird;
    public final View dividerFirst;
    public final View dividerSecond;

    /**
     * The 22 view arguments are positional, and many share a type: four ImageViews, four
     * LinearLayouts and seven TextViews. A misordered call therefore compiles, so the order must
     * stay identical to the field assignments below.
     */
    protected DetailCardsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardPrimary, CardView cardSecondary, CardView cardTertiary,
            MaterialButton actionButton, FrameLayout container, ImageView iconFirst,
            ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
            LinearLayout rowFirst, LinearLayout rowSecond, LinearLayout rowThird,
            LinearLayout rowFourth, TextView titleFirst, TextView titleSecond,
            TextView titleThird, TextView titleFourth, TextView subtitleFirst,
            TextView subtitleSecond, TextView subtitleThird, View dividerFirst,
            View dividerSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.actionButton = actionButton;
        this.container = container;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.subtitleFirst = subtitleFirst;
        this.subtitleSecond = subtitleSecond;
        this.subtitleThird = subtitleThird;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    @NonNull
    public static DetailCardsBinding bind(@NonNull View view) {
        // This uses the default component from DataBindingUtil, which is null unless one has been
        // registered. A different component is only applied when bindWithComponent is called
        // directly.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
        Binds the given root view with a DataBindingComponent passed as type Object.
        You probably want to call {@link #bind(View)}.
    
        @param view The root view of the inflated layout.
        @param component The bindingComponent which should be DataBindingComponent, or null.
        @return The bound Binding instance.
    */
    @Nullable
    @Deprecated
    public static DetailCardsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding to create for the view. The
        // cast is needed because bind returns the base ViewDataBinding type.
        return (DetailCardsBinding)bind(component, view, LayoutIds.detail_cards);
    }
}
