/*
 * Builds a TrainingFilterBinding from an inflated filter layout. mapBindings walks the root once
 * and fills a 33-slot array using sIncludes and sViewsWithIds, and the private constructor casts
 * each slot and passes it on. The included toolbar binding is registered as a child, and each
 * rebind step reaches it. No variables or observed fields exist, so setVariable and onFieldChange
 * change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class TrainingFilterBindingImpl extends TrainingFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        // 33 slots: 0 for the root ConstraintLayout, 1 for the FrameLayout that includes the
        // toolbar, 2 for the toolbar's binding, and 3 to 32 for the mapped ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1 includes layout_toolbar, and the resulting ToolbarBinding is stored
        // in slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {LayoutIds.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot; e.g. ViewIds.headerLayout maps to 31, so bindings[31] becomes
        // headerLayout, the second view argument in the constructor below.
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.labelPlace, 5);
        sViewsWithIds.put(ViewIds.timeLayout, 6);
        sViewsWithIds.put(ViewIds.equipmentFilter, 7);
        sViewsWithIds.put(ViewIds.tagFilter, 8);
        sViewsWithIds.put(ViewIds.muscleFilter, 9);
        sViewsWithIds.put(ViewIds.labelNote, 10);
        sViewsWithIds.put(ViewIds.caloriesLayout, 11);
        sViewsWithIds.put(ViewIds.typeFilter, 12);
        sViewsWithIds.put(ViewIds.levelFilter, 13);
        sViewsWithIds.put(ViewIds.dayFilter, 14);
        sViewsWithIds.put(ViewIds.labelName, 15);
        sViewsWithIds.put(ViewIds.filterList, 16);
        sViewsWithIds.put(ViewIds.labelType, 17);
        sViewsWithIds.put(ViewIds.chipList, 18);
        sViewsWithIds.put(ViewIds.labelDay, 19);
        sViewsWithIds.put(ViewIds.dateLayout, 20);
        sViewsWithIds.put(ViewIds.noteFilter, 21);
        sViewsWithIds.put(ViewIds.placeFilter, 22);
        sViewsWithIds.put(ViewIds.nameFilter, 23);
        sViewsWithIds.put(ViewIds.labelLevel, 24);
        sViewsWithIds.put(ViewIds.weightLayout, 25);
        sViewsWithIds.put(ViewIds.distanceFilter, 26);
        sViewsWithIds.put(ViewIds.intensityFilter, 27);
        sViewsWithIds.put(ViewIds.durationFilter, 28);
        sViewsWithIds.put(ViewIds.labelDuration, 29);
        sViewsWithIds.put(ViewIds.selectedList, 30);
        sViewsWithIds.put(ViewIds.headerLayout, 31);
        sViewsWithIds.put(ViewIds.resetButton, 32);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public TrainingFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count matches the IncludedLayouts size above, 33, and the highest slot used, 32 for
        // resetButton, falls below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TrainingFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count passed here is 1. Slot order follows TrainingFilterBinding's
        // parameters: bindings[1], the FrameLayout, goes in as containerLayout and bindings[2] as
        // toolbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[23]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[21]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[22]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[12]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[14]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[13]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[28]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[26]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[8]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[7]
            , (pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            );
        // Two views are not listed in sViewsWithIds: the toolbar's FrameLayout and the root. Both
        // have their tags reset to null after mapBindings has used them.
        this.containerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included toolbar binding as a child of this one; setRootTag then records
        // this binding on root so it can be found from the view.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Starts the first rebind: sets mDirtyFlags, invalidates the toolbar and requests
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar here keeps a full rebind of this binding from leaving the
        // included toolbar stale.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still report pending work if only the included toolbar is dirty; this
        // check is made outside the lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Runs the toolbar's pending bindings in this same pass, after this binding's flag has
        // already been cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Non-zero while a rebind is pending; starts with every bit set.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
