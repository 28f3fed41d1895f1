/*
 * Maps the card and its two text views out of view_program in one mapBindings pass and hands them
 * to ProgramViewBinding. The static sViewsWithIds table fixes each id's slot: root at 0, cardView
 * 1, detailsView 2, nameView 3. The array length of 4 given to mapBindings and the indexes read in
 * the private constructor must agree with that table. Nothing is bound from data; the dirty flag
 * only tracks a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout view_program (no variables): the views with ids, looked up once.
 */
public class ViewProgramBinding extends ProgramViewBinding {

    /**
     * No included layouts, so mapBindings fills slots only from the id table and the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.detailsView, 2);
        sViewsWithIds.put(R.id.nameView, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor runs mapBindings first and forwards the filled array, because a
        // Java constructor must call this(...) before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    }
}
