/*
 * Abstract base for the switch-list layout that keeps a list, a toggle, a nested header binding,
 * four text views and a divider, each assigned once by the constructor. Its bind methods attach to
 * a view hierarchy that already exists, through ViewDataBinding.bind on LayoutIds.switchList. The
 * one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.LayoutIds;

public abstract class SwitchListBaseBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final SwitchCompat toggle;

  /**
   * A binding, not a view: the included layout's own views are reached through it.
   */
  public final ToolbarBinding header;

  public final AppCompatTextView titleText;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  /**
   * Typed as plain View, so any view class fits here.
   */
  public final View divider;

  protected SwitchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwitchCompat toggle, ToolbarBinding header, AppCompatTextView titleText,
      AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toggle = toggle;
    this.header = header;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
  }

  public static SwitchListBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchListBaseBinding bind(View view, Object component) {
    return (SwitchListBaseBinding) ViewDataBinding.bind(component, view, LayoutIds.switchList);
  }
}
