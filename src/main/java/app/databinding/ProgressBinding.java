/*
 * Binding holder for the progress layout: a progress bar, a label and a divider. It has three
 * bound values, a WeekdayColumn state, an int level and a ChartConfigModel event, each set through
 * an abstract setter. inflate creates a detached instance from LayoutIds.progress, and the
 * one-argument form supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.progress2.ChartConfigModel;
import app.progress2.WeekdayColumn;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progress;

    public final TextView label;

    public final View divider;

    protected WeekdayColumn state;

    /**
     * As a primitive this starts at 0, not null, until setLevel runs.
     */
    protected int level;

    protected ChartConfigModel event;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progress, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.label = label;
        this.divider = divider;
    }

    public abstract void setState(WeekdayColumn state);

    /**
     * A subclass decides how the level reaches the progress bar or label.
     */
    public abstract void setLevel(int level);

    public abstract void setEvent(ChartConfigModel event);

    public static ProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBinding inflate(LayoutInflater inflater,
        Object component) {
        // The parent is null and attachToRoot is false, so the returned root is not in any view
        // group until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.progress, null, false, component);
    }
}
