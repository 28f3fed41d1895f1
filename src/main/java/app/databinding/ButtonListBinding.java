/*
 * Wraps the MaterialButton and LinearLayout container of the button_list layout. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument overload. That overload passes LayoutIds.button_list to
 * ViewDataBinding.inflateInternal, and the library returns the concrete subclass for that layout,
 * whose constructor fills both fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

public abstract class ButtonListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout buttonContainer;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonContainer = buttonContainer;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only lends layout parameters and the caller must add the
    // returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.button_list, parent, attachToParent, component);
  }
}
