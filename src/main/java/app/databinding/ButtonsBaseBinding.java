/*
 * Abstract base that holds the five views of the buttons layout and inflates that layout.
 * Subclasses pass the views to the constructor, which stores them in public final fields once
 * ViewDataBinding is set up. Both inflate overloads end in ViewDataBinding.inflateInternal on
 * LayoutIds.buttons, and the one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Button actionButton;

  public final FrameLayout frame;

  public final ProgressBar progressBar;

  public final FrameLayout contentFrame;

  protected ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button actionButton, FrameLayout frame, ProgressBar progressBar,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.frame = frame;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
  }

  public static ButtonsBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonsBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attachment, the root's XML layout parameters are not applied.
    return (ButtonsBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.buttons, null, false, component);
  }
}
