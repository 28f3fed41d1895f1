/*
 * Gives typed handles to the views of the exercise_form layout and binds an already inflated view
 * to them. Those views are a submit button, an input field, an icon, five row layouts, a scroll
 * view and eight text labels. bind calls ViewDataBinding.bind with the exercise_form id and casts
 * the result to this type, so the view must come from that layout. No data variables are declared;
 * the fields only spare callers repeated view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class ExerciseFormBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final ConstraintLayout formLayout;

    public final EditText inputField;

    public final ImageView iconView;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final NestedScrollView scrollView;

    public final TextView labelOne;

    public final MaterialTextView tagOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final MaterialTextView tagTwo;

    public final TextView labelSix;

    /**
     * Many arguments share a type: five LinearLayouts, six TextViews and two MaterialTextViews. A
     * subclass that passes them out of order still compiles but fills rowOne, labelOne and the
     * other fields with the wrong views.
     */
    protected ExerciseFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton submitButton, ConstraintLayout formLayout, EditText inputField
            , ImageView iconView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree
            , LinearLayout rowFour, LinearLayout rowFive, NestedScrollView scrollView
            , TextView labelOne, MaterialTextView tagOne, TextView labelTwo, TextView labelThree
            , TextView labelFour, TextView labelFive, MaterialTextView tagTwo, TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.tagOne = tagOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.tagTwo = tagTwo;
        this.labelSix = labelSix;
    }

    
        /**
         * Adds DataBindingUtil's default component and forwards the call to the overload that
         * takes one.
         */
        public static ExerciseFormBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ExerciseFormBinding bind(View view, Object component) {
            return (ExerciseFormBinding)ViewDataBinding.bind(component, view, LayoutIds.exercise_form);
        }
    }
