/*
 * Binds one weekday column of a chart to a progress bar: level becomes the bar's maximum and the
 * column's position becomes its progress. Each of the three setters stores its value and calls
 * markDirty, which sets the flag and requests a rebind. executeBindings then writes both values to
 * the bar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.progress2.ChartConfigModel;
import app.progress2.WeekdayColumn;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_chart_column layout (one weekday column of a Fit chart): the bar shows the column value against the chart scale.
 */
public class ItemChartColumnBinding extends ProgressBinding {

    @Override
    public void setState(@Nullable WeekdayColumn state) {
        this.state = state;
        markDirty();
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        markDirty();
    }

    @Override
    public void setEvent(@Nullable ChartConfigModel event) {
        this.event = event;
        markDirty();
    }

    /**
     * Overwrites the flag with 1 rather than OR-ing a bit, because a single flag covers every
     * variable.
     */
    private void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    public ItemChartColumnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (android.widget.ProgressBar) root.findViewById(R.id.progress),
                (android.widget.TextView) root.findViewById(R.id.label),
                root.findViewById(R.id.divider));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Although declared after the constructor, this field is still set to -1 before the
     * constructor body runs, because Java field initializers run right after the super call.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // progress.max = level (the chart scale), progress.progress = state.position
        progress.setMax(level);
        // With level 10 and a position of 4, the bar fills to 4/10. A null state shows 0 against
        // the same maximum.
        progress.setProgress(state != null ? state.getPosition() : 0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
