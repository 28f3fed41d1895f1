/*
 * Abstract base for the list layout that keeps a RecyclerView and a text view. It also holds two
 * variables, listItems and listModel, and only listModel has an abstract setter here. Three
 * inflate overloads reach ViewDataBinding.inflateInternal on LayoutIds.list. The one-argument form
 * passes the default component to the deprecated overload, which inflates without a parent, while
 * the three-argument form uses the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.SectionItem;
import app.settings.SettingsFragment;

import app.generated.LayoutIds;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final TextView emptyText;

  protected SettingsFragment listItems;

  protected SectionItem listModel;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.emptyText = emptyText;
  }

  public abstract void setListModel(SectionItem listModel);

  public static ListBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** Inflates into the parent's layout parameters, attached to it only when attachToRoot is set. */
  public static ListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ListBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBaseBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the root's XML layout parameters are not applied.
    return (ListBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.list, null, false, component);
  }
}
