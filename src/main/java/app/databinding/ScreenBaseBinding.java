/*
 * Abstract base that keeps eight views in public final fields, including a button, a RecyclerView
 * and two MaterialTextViews. The constructor assigns each once, after ViewDataBinding is
 * initialized, and the class has no inflate or bind method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  public final RecyclerView list;

  public final TextView label;

  public final TextView caption;

  public final MaterialTextView tvEmailLabel;

  public final MaterialTextView tvEmail;

  /**
   * Subclasses must pass views in this parameter order, which need not match the slot order of
   * their mapped ids.
   */
  protected ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout container, LinearLayout contentLayout, RecyclerView list,
      TextView label, TextView caption, MaterialTextView tvEmailLabel, MaterialTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.contentLayout = contentLayout;
    this.list = list;
    this.label = label;
    this.caption = caption;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmail = tvEmail;
  }
}
