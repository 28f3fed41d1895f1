/*
 * Abstract base for the details layout that keeps six view references, set once in the
 * constructor. It also holds two bound variables, selected and item, which subclasses store
 * through the abstract setters. The inflate overloads call inflateInternal on LayoutIds.details
 * with the caller's parent and attach flag, and the three-argument form supplies the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import paywall.ProductOption;

import app.generated.LayoutIds;

public abstract class DetailsBaseBinding extends ViewDataBinding {
  public final TextView title;

  public final LinearLayout container;

  public final TextView subtitle;

  public final TextView summary;

  public final TextView valueOne;

  public final TextView valueTwo;

  /**
   * Boxed Boolean, so it is null until setSelected assigns it.
   */
  protected Boolean selected;

  protected ProductOption item;

  protected DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout container, TextView subtitle, TextView summary,
      TextView valueOne, TextView valueTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.summary = summary;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(ProductOption item);

  public static DetailsBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root supplies layout parameters even when attachToRoot is false; only true adds
    // the view to it.
    return (DetailsBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.details, root, attachToRoot, component);
  }
}
