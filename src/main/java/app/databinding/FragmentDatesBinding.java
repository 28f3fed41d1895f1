/*
 * Gives typed access to the views of a layout that includes two sub-layouts, a toolbar and a
 * network error panel, each with its own binding. mapBindings fills a seven-slot array: slot 0 is
 * the root, slots 1 and 2 are the included bindings, and slots 3 to 6 are the views with ids.
 * Invalidation, pending checks and execution each handle this binding's own flag first and then
 * pass on to both included bindings, so the whole tree rebinds as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.LayoutIds;
import databinding.LayoutNetworkErrorBinding;
import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout fragment_dates (no variables): the included toolbar and network error panel,
 * the strip of dates with its loading view, and the container of the day's plan.
 */
public class FragmentDatesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included under view 0, the root. Their bindings fill slots 1 and 2 in
        // array order, so the names, slots and layout ids must stay aligned.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_network_error"}, new int[] {1, 2},
                new int[] {LayoutIds.layout_toolbar, LayoutIds.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 follow the two include slots. The constructor reads each index back with a
        // cast, so changing a slot here needs the matching change there.
        sViewsWithIds.put(R.id.transitionRoot, 3);
        sViewsWithIds.put(R.id.rvDates, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final LayoutNetworkErrorBinding noNetworkLayout;
    @NonNull
    public final FrameLayout transitionRoot;
    @NonNull
    public final RecyclerView rvDates;
    @NonNull
    public final View loadingView;
    @NonNull
    public final FrameLayout container;

    private long mDirtyFlags = -1L;

    public FragmentDatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        this.noNetworkLayout = (LayoutNetworkErrorBinding) bindings[2];
        this.transitionRoot = (FrameLayout) bindings[3];
        this.rvDates = (RecyclerView) bindings[4];
        this.loadingView = (View) bindings[5];
        this.container = (FrameLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Registers each included binding as contained by this one, so the included bindings' own
        // rebind requests are handled through this binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.noNetworkLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Included bindings are invalidated after this binding's flag is set, so a single rebind
        // refreshes the whole tree.
        toolbarLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean. The second included binding is asked only when
        // the first reports nothing pending.
        return toolbarLayout.hasPendingBindings() || noNetworkLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings after this binding's flag is
        // cleared.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noNetworkLayout);
    }
}
