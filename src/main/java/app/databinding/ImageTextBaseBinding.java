/*
 * Abstract base that stores a LinearLayout root, an icon and a label in public final fields. The
 * constructor sets each once, after ViewDataBinding is initialized, and the class has no inflate
 * or bind method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final MaterialTextView label;

  protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageView icon, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.label = label;
  }
}
