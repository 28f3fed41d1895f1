/*
 * Binds a screen whose root NestedScrollView holds a LinearLayout containing an included
 * "layout_stars" binding, plus eight views found by id. The layout has no variables.
 * executeBindings applies system insets to the scroll view only when bit 0x2 is set, then flushes
 * the included binding on every pass. hasPendingBindings and invalidateAll also reach into the
 * included binding, so both refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;
import app.generated.ViewIds;
import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class StarsListBinding extends RecyclerLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots; the included layout fills slot 2 and sits under the LinearLayout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_stars"}, new int[] {2}, new int[] {LayoutIds.layout_stars});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerImage, 3);
        sViewsWithIds.put(ViewIds.screenTitleText, 4);
        sViewsWithIds.put(ViewIds.starsRecycler, 5);
        sViewsWithIds.put(ViewIds.actionButton, 6);
        sViewsWithIds.put(ViewIds.loadingIndicator, 7);
        sViewsWithIds.put(ViewIds.emptyText, 8);
        sViewsWithIds.put(ViewIds.hintText, 9);
        sViewsWithIds.put(ViewIds.infoText, 10);
    }
    private final LinearLayout starsContainer;
    /**
     * Starts at -1 so a rebind is reported pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public StarsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout has no variables, so any id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, so the insets are applied once per invalidateAll rather
            // than on every pass.
            BindingAdapters.applySystemInsets(this.scrollView, false, false, false, true);
        }
        // Flushes the included binding even when this binding had no dirty bits of its own.
        ViewDataBinding.executeBindingsOn(emptyState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this screen.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated first, so the pass scheduled next recomputes it too.
        emptyState.invalidateAll();
        requestRebind();
    }

    private StarsListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order: the button from slot 6 comes before the
        // root from slot 0, and the included binding from slot 2 is passed as emptyState.
        super(bindingComponent, root, 1, (MaterialButton) bindings[6], (NestedScrollView) bindings[0], (ImageView) bindings[3], (TextView) bindings[10], (TextView) bindings[8], (RotateLoading) bindings[7], (RecyclerView) bindings[5], (LinearBaseBinding) bindings[2], (TextView) bindings[9], (TextView) bindings[4]
        );
        this.scrollView.setTag(null);
        // The included layout's parent at slot 1 is kept here so its tag can be cleared.
        this.starsContainer = (LinearLayout) bindings[1];
        this.starsContainer.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(emptyState);
        setRootTag(root);
        invalidateAll();
    }

}
