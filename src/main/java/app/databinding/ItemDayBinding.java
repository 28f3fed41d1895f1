/*
 * Binds a day item whose root is a CheckableFrameLayout holding a label, and keeps a nullable
 * checked value. The constructor casts the root and finds the label by id; bind wraps an existing
 * view, and inflate creates the view first. There are no layout variables and executeBindings
 * writes nothing, so the dirty flag only records whether it has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_day layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ItemDayBinding extends ViewDataBinding {

    @NonNull
    public final pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout rootView;
    @NonNull
    public final pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout cflRoot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView label;
    @Nullable
    protected Boolean checked;

    public ItemDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // rootView and cflRoot hold the same object. A root that is not a CheckableFrameLayout
        // throws ClassCastException here.
        this.rootView = (pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout) root;
        this.cflRoot = (pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout) root;
        this.label = root.findViewById(R.id.label);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View view) {
        return new ItemDayBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the view gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent lets the parent supply layout
        // params. The view is added by hand only when attachToParent is true and a parent exists,
        // and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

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

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    /**
     * Only stores the value. It neither marks the binding dirty nor requests a rebind, and
     * setVariable does not route to it.
     */
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
    }

}
