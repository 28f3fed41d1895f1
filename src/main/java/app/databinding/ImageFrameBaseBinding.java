/*
 * Abstract base that keeps the icon, frame and label views of the image-frame layout in public
 * final fields and inflates that layout. Both inflate overloads call
 * ViewDataBinding.inflateInternal on LayoutIds.imageFrame, and the one-argument form supplies the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class ImageFrameBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final FrameLayout frame;

  public final MaterialTextView label;

  protected ImageFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout frame, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.frame = frame;
    this.label = label;
  }

  public static ImageFrameBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageFrameBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed and nothing is attached, so adding the returned root to a container is
    // left to the caller.
    return (ImageFrameBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imageFrame, null, false, component);
  }
}
