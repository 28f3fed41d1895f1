/*
 * Concrete binding for recycler_screen that collects fourteen views in one pass over the view tree
 * instead of separate lookups. The public constructor calls mapBindings with 15 slots and the
 * static id-to-slot table. The private constructor then casts each slot to its view type and
 * passes the views up in slot order. It then clears the root's tag, sets itself as the root tag
 * and requests a rebind. No variables exist, so the dirty flag only tracks that single empty
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the recycler_screen layout of the workout share screen (app.workout.share.ProgressPhotoFragment). The root
 * sits in slot 0 and the views listed below in slots 1 to 14; there are no variables.
 */
public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is kept for the
        // root, which mapBindings finds by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.optionBtn, 1);
        sViewsWithIds.put(R.id.leftAction, 2);
        sViewsWithIds.put(R.id.boxInteractive, 3);
        sViewsWithIds.put(R.id.icon1, 4);
        sViewsWithIds.put(R.id.boxShadowTop, 5);
        sViewsWithIds.put(R.id.boxContainer, 6);
        sViewsWithIds.put(R.id.boxesPreview, 7);
        sViewsWithIds.put(R.id.cardRecycler, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
        sViewsWithIds.put(R.id.targetValueText, 10);
        sViewsWithIds.put(R.id.targetLabel, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.wouldYouLikeValue, 13);
        sViewsWithIds.put(R.id.wouldYouLikeLabel, 14);
    }

    public RecyclerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers the highest slot in sViewsWithIds, 14, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds, so a renumbered entry or a changed
        // view type in the layout throws ClassCastException here; the root in slot 0 is not passed
        // up.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Clears the tag mapBindings used to find the root.
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks one pending pass, which executeBindings clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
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
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
