/*
 * Abstract base for the form layout that keeps twelve view references, each assigned once in the
 * constructor after ViewDataBinding is initialized. Instead of inflating, its bind methods work on
 * a view hierarchy that already exists. ViewDataBinding.bind asks data binding for the binding
 * registered under LayoutIds.form over that view, and the result is cast to this type. The
 * one-argument bind supplies the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialButton submitButton;

  public final ConstraintLayout formLayout;

  public final ConstraintLayout inputLayout;

  public final EditText inputField;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  /**
   * Typed as plain View, so the layout may use any view class here.
   */
  public final View divider;

  /**
   * The parameter order fixes the order in which subclasses must pass their views.
   */
  protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, MaterialButton submitButton,
      ConstraintLayout formLayout, ConstraintLayout inputLayout, EditText inputField,
      LinearLayout rowOne, LinearLayout rowTwo, TextView labelOne, TextView labelTwo,
      TextView labelThree, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
  }

  public static FormBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBaseBinding bind(View view, Object component) {
    return (FormBaseBinding) ViewDataBinding.bind(component, view, LayoutIds.form);
  }
}
