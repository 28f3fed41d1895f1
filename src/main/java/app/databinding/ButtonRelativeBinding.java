/*
 * Exposes the button, relative container and text view of the button_relative layout, plus two
 * slots the concrete subclass reads when binding: a MenuItem2 view model and a SettingsFragment
 * presenter. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.button_relative. The overloads differ only in the parent, the attach flag and the
 * binding component they pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.menu.model.MenuItem2;
import app.settings.SettingsFragment;

public abstract class ButtonRelativeBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  /**
   * Filled through the abstract setViewModel; it is null until the subclass stores a value.
   */
  @Nullable
  protected MenuItem2 viewModel;

  /**
   * No setter is declared here, so this stays null unless a subclass or code in this package
   * assigns it.
   */
  @Nullable
  protected SettingsFragment presenter;

  protected ButtonRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RelativeLayout relativeLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable MenuItem2 viewModel);

  @NonNull
  public static ButtonRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates into the parent's layout parameters, attached to it only when attachToRoot is set. */
  @NonNull
  public static ButtonRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.button_relative, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.button_relative, null, false, component);
  }
}
