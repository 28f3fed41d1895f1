/*
 * Binds the alert_tip_layout, holding its root ConstraintLayout, a question FrameLayout, a divider
 * and two nested bindings for included layouts. bind and bindWith wrap an already inflated view
 * through ViewDataBinding.bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import pl.lanvovio.dietandtraining.core.model.Program;

public abstract class ProgramDetailBinding extends ViewDataBinding {
    public final View divider;
    public final ItemActionBinding headerLayout;
    public final ToolbarBinding layoutToolbar;
    public final ConstraintLayout root;
    public final FrameLayout question;
    /**
     * Not assigned in this class; it stays null until something sets it.
     */
    protected Program program;

    protected ProgramDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root, FrameLayout question, ItemActionBinding headerLayout, View divider
            , ToolbarBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.question = question;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.layoutToolbar = layoutToolbar;
    }

    public static ProgramDetailBinding bind(View view) {
        // Uses the default binding component, which is null unless the app has set one.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ProgramDetailBinding bindWith( View view,
                                       Object bindingComponent) {
        // Valid only for a view inflated from alert_tip_layout; the result is cast to this type.
        return (ProgramDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.alert_tip_layout);
    }
}
