/*
 * Abstract base that keeps a progress bar, a recycler, a text view and an overlay view in public
 * final fields. It also holds a progress variable, which getProgress reads and subclasses write
 * through setProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  public final TextView messageText;

  public final View overlay;

  /**
   * Boxed, so getProgress returns null until setProgress runs.
   */
  protected Integer progress;

  protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recycler, TextView messageText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.messageText = messageText;
    this.overlay = overlay;
  }

  public Integer getProgress() {
    return progress;
  }

  public abstract void setProgress(Integer progress);
}
