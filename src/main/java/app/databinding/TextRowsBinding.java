/*
 * Base binding for the text_rows layout: a title, a row container and five labels. It also carries
 * a ProductOption item and a Boolean flag, whose setters are left abstract for the subclass.
 * Callers build it through the three-argument inflate, which passes the default binding component
 * to the deprecated overload; that overload calls ViewDataBinding.inflateInternal with
 * LayoutIds.text_rows.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import paywall.ProductOption;

public abstract class TextRowsBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @Nullable
  protected ProductOption item;

  /**
   * Boxed, so null is a third state besides true and false; the base class never sets it.
   */
  @Nullable
  protected Boolean flag;

  protected TextRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout rowContainer, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowContainer = rowContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only lends layout parameters and the caller must add the
    // root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.text_rows, parent, attachToParent, component);
  }

  public abstract void setItem(@Nullable ProductOption item);

  public abstract void setFlag(@Nullable Boolean flag);
}
