package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A layout whose only bound view is its root LinearLayout (the workout card's "not planned, past
 * day" section).
 */
public abstract class BaseEmptyLinearBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    protected BaseEmptyLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }
}
