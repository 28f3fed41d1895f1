/*
 * Base binding holding one TextFilterView, assigned once by a subclass. It has no variables and no
 * bind or inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public abstract class TextFilterBinding extends ViewDataBinding {

    public final TextFilterView filterView;

    protected TextFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextFilterView filterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
    }
    }
