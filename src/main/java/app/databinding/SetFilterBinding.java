/*
 * Exposes one HorizontalSetFilterView for a generated subclass to store.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.HorizontalSetFilterView;

public abstract class SetFilterBinding extends ViewDataBinding {
    public final HorizontalSetFilterView filterView;

    protected SetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalSetFilterView filterView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once; the filter view's own state is not touched here.
        this.filterView = filterView;
    }

}
