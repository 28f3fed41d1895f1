/*
 * Binds view_editext_errorable: a title, a text input, a calendar icon and an error text under a
 * LinearLayout root, each found by id in the constructor. The inflate overloads inflate detached,
 * attach the root manually when asked and a parent is given, then go through bind. bind builds the
 * binding with the default component. With no variables, executeBindings only clears the dirty
 * flag, and setVariable refuses every id.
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
 * Binds the view_editext_errorable layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ErrorEditTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCalendar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;

    public ErrorEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view given to bind is not a LinearLayout. A missing id
        // leaves the matching field null, since findViewById returns null for it.
        this.rootView = (android.widget.LinearLayout) root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.etInput = root.findViewById(R.id.etInput);
        this.ivCalendar = root.findViewById(R.id.ivCalendar);
        this.tvError = root.findViewById(R.id.tvError);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ErrorEditTextBinding bind(@NonNull View view) {
        return new ErrorEditTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ErrorEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes get no parent
        // to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent with false yields layout params suited to it while leaving the view
        // unattached. The addView below does the attaching, only when attachToParent is true and
        // the parent is non-null.
        View root = inflater.inflate(R.layout.view_editext_errorable, parent, false);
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

}
