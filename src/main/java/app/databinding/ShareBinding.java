/*
 * Gives the share screen typed references to its inflated views, including a KonfettiView from the
 * konfetti library. Both inflate overloads inflate the layout detached. The root is added to the
 * parent only when that is asked for and a parent exists, and then goes to bind, which builds the
 * binding with the default component. The constructor finds each view once by id, tags the root
 * and requests a rebind. No variables are bound, so the dirty flag only tracks that one empty
 * pass.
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
 * Binds the fragment_share layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ShareBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final nl.dionsegijn.konfetti.KonfettiView konfettiView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView quantityText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView quantityLabelText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView durationText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView countText;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.container = root.findViewById(R.id.container);
        // The confetti view is only looked up like the others; this binding starts no effect on
        // it.
        this.konfettiView = root.findViewById(R.id.konfettiView);
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.photoImage = root.findViewById(R.id.photoImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.quantityText = root.findViewById(R.id.quantityText);
        this.quantityLabelText = root.findViewById(R.id.quantityLabelText);
        this.durationText = root.findViewById(R.id.durationText);
        this.countText = root.findViewById(R.id.countText);
        this.saveButton = root.findViewById(R.id.saveButton);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind; executeBindings clears it.
        invalidateAll();
    }

    @NonNull
    public static ShareBinding bind(@NonNull View view) {
        return new ShareBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself, which bind needs; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        // With a null parent the root stays detached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag makes hasPendingBindings false.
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
        // No variables are declared, so every id is refused.
        return false;
    }

}
