/*
 * Base binding for the toolbar layout, holding a MaterialToolbar, a frame, an icon button, title
 * and subtitle texts, and a nullable Boolean visible variable. getVisible returns the stored field
 * directly, while setVisible is abstract, so a subclass must store the value in that field for the
 * getter to reflect it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton toolbarIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  @Nullable
  protected Boolean visible;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialToolbar toolbar, FrameLayout frameLayout,
      ImageButton toolbarIcon, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.toolbarIcon = toolbarIcon;
    this.subtitleText = subtitleText;
  }

  @Nullable
  public Boolean getVisible() {
    // Returns null until a subclass stores a value.
    return visible;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
