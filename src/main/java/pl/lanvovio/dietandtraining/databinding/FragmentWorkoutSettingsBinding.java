/*
 * Gives typed access to the workout settings screen: a toolbar, a container of switch settings,
 * reset controls and a save button. The constructor binds the two included layouts, the toolbar
 * and the switch container, through DataBindingUtil and looks up the other views by id. It then
 * tags the root and calls invalidateAll. executeBindings only clears the dirty flag, so no data is
 * ever written to the views, and setVariable rejects every variable.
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
 * Binds the fragment_workout_settings layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentWorkoutSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbarLayout;
    /**
     * Binding of the included switch-settings layout; its switches are reached through this
     * object, not from this class.
     */
    @NonNull
    public final app.databinding.SwitchSettingsGeneratedBinding container;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResetData;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvResetData;
    @NonNull
    public final android.view.View dividerResetData;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvResetAppData;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    public FragmentWorkoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (android.widget.LinearLayout) root;
        // DataBindingUtil.bind returns the binding already attached to the included root, or
        // creates one; each cast fixes the included layout's expected binding class.
        this.toolbarLayout = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        this.container = (app.databinding.SwitchSettingsGeneratedBinding) DataBindingUtil.bind(root.findViewById(R.id.container));
        this.btnResetData = root.findViewById(R.id.btnResetData);
        this.tvResetData = root.findViewById(R.id.tvResetData);
        this.dividerResetData = root.findViewById(R.id.dividerResetData);
        this.tvResetAppData = root.findViewById(R.id.tvResetAppData);
        this.btnSave = root.findViewById(R.id.btnSave);
        // Tagging the root lets DataBindingUtil find this binding again when given the same view.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentWorkoutSettingsBinding bind(@NonNull View view) {
        return new FragmentWorkoutSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies the layout params here, but the view is added to parent only in the
        // check below.
        View root = inflater.inflate(R.layout.fragment_workout_settings, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Starts non-zero at -1, so the binding counts as pending; executeBindings is the only place
     * that sets it to 0.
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
