/*
 * Gives typed access to the views of the form layout: a submit button, a ConstraintLayout with a
 * guideline, an input field, an icon, five LinearLayout sections, a NestedScrollView, ten labels
 * and a divider. Instances come from bind(View), which passes the default DataBindingComponent to
 * bindWithComponent. That method asks ViewDataBinding.bind to map the view using LayoutIds.form
 * and casts the result. The protected constructor is the only place the fields are set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

import com.google.android.material.button.MaterialButton;

public abstract class FormBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to; it
     * draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout sectionFirst;
    @NonNull
    public final LinearLayout sectionSecond;
    @NonNull
    public final LinearLayout sectionThird;
    @NonNull
    public final LinearLayout sectionFourth;
    @NonNull
    public final LinearLayout sectionFifth;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final TextView labelFifth;
    @NonNull
    public final TextView labelSixth;
    @NonNull
    public final TextView labelSeventh;
    @NonNull
    public final TextView labelEighth;
    @NonNull
    public final TextView labelNinth;
    @NonNull
    public final TextView labelTenth;
    @NonNull
    public final View dividerView;

    /**
     * All 22 view arguments are positional. Five LinearLayouts and ten TextViews sit next to each
     * other with the same type, so a shifted argument still compiles, and the order here must
     * match the subclass call exactly.
     */
    protected FormBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton submitButton, ConstraintLayout formLayout, EditText inputField,
            Guideline guideline, ImageView iconImage, LinearLayout sectionFirst,
            LinearLayout sectionSecond, LinearLayout sectionThird, LinearLayout sectionFourth,
            LinearLayout sectionFifth, NestedScrollView scrollView, TextView labelFirst,
            TextView labelSecond, TextView labelThird, TextView labelFourth,
            TextView labelFifth, TextView labelSixth, TextView labelSeventh,
            TextView labelEighth, TextView labelNinth, TextView labelTenth, View dividerView) {
        // Java requires super to run first, so ViewDataBinding records the component, root and
        // local field count before any view field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.sectionFourth = sectionFourth;
        this.sectionFifth = sectionFifth;
        this.scrollView = scrollView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil has registered, possibly null. Routing
        // through bindWithComponent keeps a single mapping path.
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
    public static FormBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Passing LayoutIds.form lets the library pick the binding for this layout. The cast
        // narrows the base ViewDataBinding it returns.
        return (FormBinding2)bind(component, view, LayoutIds.form);
    }
}
