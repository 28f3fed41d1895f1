/*
 * Binds the fragment_programs layout by looking up each view by id in the constructor. The
 * toolbar, the filter component and the network-error view are bound as nested bindings through
 * DataBindingUtil. There are no variables or observed fields, so the only state is dirtyFlags:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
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
 * Binds the fragment_programs layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentProgramsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clActiveProgram;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView activeProgramName;
    @NonNull
    public final app.databinding.ViewFilterComponentBinding vFilterComponent;
    @NonNull
    public final databinding.LayoutNetworkErrorBinding noNetworkLayout;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ProgressBar viewProgress;

    /**
     * Passes 0 as the count of observed local fields, so onFieldChange has nothing to handle and
     * returns false.
     */
    public FragmentProgramsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root must be a LinearLayout; any other view type throws ClassCastException
        // here.
        this.rootView = (android.widget.LinearLayout) root;
        // The included views go through DataBindingUtil.bind, so these fields hold binding objects
        // rather than raw views.
        this.toolbarBinding = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarBinding));
        this.clActiveProgram = root.findViewById(R.id.clActiveProgram);
        this.activeProgramName = root.findViewById(R.id.activeProgramName);
        this.vFilterComponent = (app.databinding.ViewFilterComponentBinding) DataBindingUtil.bind(root.findViewById(R.id.vFilterComponent));
        this.noNetworkLayout = (databinding.LayoutNetworkErrorBinding) DataBindingUtil.bind(root.findViewById(R.id.noNetworkLayout));
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.viewProgress = root.findViewById(R.id.viewProgress);
        // Tags the root with this binding, so a later binding lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentProgramsBinding bind(@NonNull View view) {
        return new FragmentProgramsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_programs, parent, false);
        // Inflation passes false, so the parent only supplies layout params. The view is added by
        // hand only when attachToParent is true and a parent exists; for example, a null parent
        // with true returns a detached root.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Set to -1 before the constructor body runs; invalidateAll then stores 1, so bindings read as
     * pending until the first executeBindings.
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
        return false;
    }
}
