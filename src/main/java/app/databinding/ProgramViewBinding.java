/*
 * Abstract binding for the day-plan program card, holding three typed view references that a
 * subclass constructor passes in. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the view_program layout id. That call inflates the layout and returns whatever binding the
 * data-binding mapper builds for it. The three-argument form only adds the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

/**
 * The program card of the day plan (layout view_program): program name and day progress.
 */
public abstract class ProgramViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView detailsView;

    @NonNull
    public final MaterialTextView nameView;

    protected ProgramViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, MaterialTextView detailsView, MaterialTextView nameView) {
        // _localFieldCount tells the base class how many observable slots to reserve for
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.detailsView = detailsView;
        this.nameView = nameView;
    }

    @NonNull
    public static ProgramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is returned as ProgramViewBinding, so the mapper must build a subclass of it
        // for view_program, or the call fails with ClassCastException.
        return ViewDataBinding.<ProgramViewBinding>inflateInternal(inflater, LayoutIds.view_program, root,
                attachToRoot, component);
    }
}
