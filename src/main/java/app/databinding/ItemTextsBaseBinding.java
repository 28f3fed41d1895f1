/*
 * Abstract base for the item-texts layout that keeps an icon and seven text views in public final
 * fields. The constructor sets each once, after ViewDataBinding is initialized. The inflate
 * overloads call ViewDataBinding.inflateInternal on LayoutIds.itemTexts with the caller's parent
 * and attach flag, and the three-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public abstract class ItemTextsBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  /**
   * Subclasses pass their views in this parameter order.
   */
  protected ItemTextsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  public static ItemTextsBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextsBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the view is also
    // added to it.
    return (ItemTextsBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemTexts, root, attachToRoot, component);
  }
}
