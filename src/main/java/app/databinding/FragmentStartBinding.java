/*
 * Turns the inflated start screen into fixed references to its video view, two text lines, three
 * buttons, sign-in text and loading indicator. inflate inflates the layout, attaches it to the
 * parent if asked, and hands the root to bind, which runs the constructor. The constructor looks
 * up each view once and marks the binding dirty. dirtyFlags is the only mutable state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * reads it, all under the object's lock.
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

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_start layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentStartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView messageText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView infoText;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSignIn;
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingIndicator;

    /**
     * Root must be a FrameLayout, or the cast below throws ClassCastException.
     */
    public FragmentStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.FrameLayout) root;
        this.videoView = root.findViewById(R.id.videoView);
        this.messageText = root.findViewById(R.id.messageText);
        this.infoText = root.findViewById(R.id.infoText);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.thirdButton = root.findViewById(R.id.thirdButton);
        this.tvSignIn = root.findViewById(R.id.tvSignIn);
        this.loadingIndicator = root.findViewById(R.id.loadingIndicator);
        // Stores this binding on root so the data-binding library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentStartBinding bind(@NonNull View view) {
        return new FragmentStartBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params. The
        // addView below does the attaching and is skipped when parent is null.
        View root = inflater.inflate(LayoutIds.fragment_start, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag is the whole binding pass.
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
        // Rejects every variable id, because the layout declares none.
        return false;
    }
}
