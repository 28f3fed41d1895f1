/*
 * Builds the main screen binding, including three nested bindings for included layouts, and keeps
 * them in step with the parent. Construction maps 12 slots, links each include to this parent and
 * schedules a rebind. invalidateAll, hasPendingBindings and executeBindings each pass through to
 * the three includes, so one call covers the whole tree. The screen binds no variables of its own,
 * so its own rebind only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MainScreenBindingImpl extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. The first call says the view in slot 0 holds
        // layout_toolbar in slot 3 and layout_network_error in slot 5. The second puts
        // view_filter_component, in slot 4, inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_network_error" },
            new int[] { 3, 5},
            new int[] { app.generated.LayoutIds.layout_toolbar, app.generated.LayoutIds.layout_network_error });
        sIncludes.setIncludes(1, new String[] {"view_filter_component" },
            new int[] { 4},
            new int[] { app.generated.LayoutIds.view_filter_component });
        // Ids fill slots 2 and 6 to 11. Slots 0 and 1 are tagged containers and slots 3 to 5 are
        // includes, so no slot is filled twice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.generated.ViewIds.mainDivider, 2);
        sViewsWithIds.put(app.generated.ViewIds.mainScrollView, 6);
        sViewsWithIds.put(app.generated.ViewIds.mainHeaderLayout, 7);
        sViewsWithIds.put(app.generated.ViewIds.mainSubtitleText, 8);
        sViewsWithIds.put(app.generated.ViewIds.mainTitleText, 9);
        sViewsWithIds.put(app.generated.ViewIds.mainLogoImage, 10);
        sViewsWithIds.put(app.generated.ViewIds.mainRecyclerView, 11);
    }

    public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not by name. Slot 5 (layout_network_error) becomes
        // toolbarInclude, slot 3 (layout_toolbar) becomes filterInclude, and slot 4
        // (view_filter_component) becomes networkErrorInclude.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (app.databinding.ItemActionBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (app.databinding.ToolbarBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (app.databinding.ViewFilterComponentBinding) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that mapBindings used to find the two include hosts.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Makes this binding the container of each include, so a rebind request from an include is
        // routed to this parent and handled in its pass.
        setContainedBinding(toolbarInclude);
        setContainedBinding(filterInclude);
        setContainedBinding(networkErrorInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this screen's all-views bit.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, so a full refresh reaches their views too. Being
        // linked to this parent, their rebind requests go through it.
        filterInclude.invalidateAll();
        networkErrorInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the own flag, the includes are checked in turn, and the first one with pending
        // work returns true.
        if (filterInclude.hasPendingBindings()) {
            return true;
        }
        if (networkErrorInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set without storing the value, since executeBindings reads no
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings within this pass instead of leaving them for a
        // separate one.
        executeBindingsOn(filterInclude);
        executeBindingsOn(networkErrorInclude);
        executeBindingsOn(toolbarInclude);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
