/*
 * Base binding pairing a NestedScrollView with a nested ToolbarBinding. ScrollToolbarBindingImpl
 * supplies both and keeps the toolbar's binding in step with its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollToolbarBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ScrollToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsvContent, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
  }
}
