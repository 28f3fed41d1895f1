/*
 * Wraps an inflated activity_workout_settings view: the root LinearLayout, the included toolbar as
 * its own binding, and the fragment container. inflate builds the view and hands it to bind, which
 * runs the constructor with the default component. The constructor binds the toolbar, looks up the
 * container, tags the root with this binding and marks it dirty. With no variables, a rebind only
 * clears the dirty flag.
 */
package pl.lanvovio.dietandtraining.databinding;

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
 * Binds the activity_workout_settings layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ActivityWorkoutSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * The cast means the layout's top view must be a LinearLayout.
     */
    public ActivityWorkoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.LinearLayout) root;
        // DataBindingUtil.bind gives the binding for the included toolbar view, so that view must
        // be a data-binding layout root.
        this.toolbarLayout = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        // Unchecked lookup: null when the id is absent.
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityWorkoutSettingsBinding bind(@NonNull View view) {
        return new ActivityWorkoutSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_workout_settings, parent, false);
        // Added only when asked and a parent exists; a null parent makes attachToParent have no
        // effect.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Non-zero means a rebind is pending; starts at -1 and the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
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
        // No variables exist, so every id is rejected.
        return false;
    }

}
