/*
 * Gives typed access to the workout plan screen's root, containers, toolbar and no-network panel,
 * and takes part in the ViewDataBinding rebind cycle without binding any data. The constructor
 * resolves plain views with findViewById and wraps the two included layouts in their own bindings.
 * It then calls invalidateAll; when the rebind runs, executeBindings clears the dirty flag. Both
 * inflate overloads end in bind, which uses the default DataBindingComponent.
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
 * Binds the fragment_workout_plan layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentWorkoutPlanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    /**
     * Binding of the included network-error layout, not a raw view; the views inside it are
     * reached through this object.
     */
    @NonNull
    public final databinding.LayoutNetworkErrorBinding noNetworkLayout;
    @NonNull
    public final android.view.View programDetailView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.FrameLayout programDetailFrameLayout;
    @NonNull
    public final android.widget.FrameLayout workoutContainer;

    public FragmentWorkoutPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (android.widget.LinearLayout) root;
        // DataBindingUtil.bind returns the binding already attached to the included layout's root,
        // or creates one; the cast assumes that layout's binding class is
        // LayoutNetworkErrorBinding.
        this.noNetworkLayout = (databinding.LayoutNetworkErrorBinding) DataBindingUtil.bind(root.findViewById(R.id.noNetworkLayout));
        this.programDetailView = root.findViewById(R.id.programDetailView);
        // The toolbar include is handled the same way as the network-error layout, cast to
        // ToolbarBinding.
        this.toolbarBinding = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarBinding));
        this.programDetailFrameLayout = root.findViewById(R.id.programDetailFrameLayout);
        this.workoutContainer = root.findViewById(R.id.workoutContainer);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentWorkoutPlanBinding bind(@NonNull View view) {
        return new FragmentWorkoutPlanBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workout_plan, parent, false);
        // The root joins parent only when both attachToParent is true and parent is non-null;
        // otherwise it is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Non-zero from the start, so hasPendingBindings reports true until the first executeBindings
     * sets it to 0.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

}
