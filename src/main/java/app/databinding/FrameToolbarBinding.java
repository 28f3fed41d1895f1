/*
 * Base binding pairing a FrameLayout with a nested ToolbarBinding. The toolbar's own views and its
 * visible variable are reached through the toolbar field, and a subclass supplies both through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  protected FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}
