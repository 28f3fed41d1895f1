/*
 * Builds the binding for a card list layout that has no variables. Nine views are mapped into an
 * array: the root ConstraintLayout in slot 0 and eight id-found views in slots 1 to 8, all handed
 * to the superclass constructor. executeBindings writes no view and only clears the dirty flag.
 * The flag therefore just tracks whether a rebind is pending between invalidateAll and the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class CardListBinding3 extends CardListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The private
        // constructor reads the slots by these numbers, so changing a slot here means changing the
        // matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardContainer, 1);
        sViewsWithIds.put(ViewIds.cardImage, 2);
        sViewsWithIds.put(ViewIds.cardHeaderLayout, 3);
        sViewsWithIds.put(ViewIds.cardTitleText, 4);
        sViewsWithIds.put(ViewIds.cardRecycler, 5);
        sViewsWithIds.put(ViewIds.cardSubtitleText, 6);
        sViewsWithIds.put(ViewIds.cardDivider, 7);
        sViewsWithIds.put(ViewIds.cardFooterText, 8);
    }
    private long mDirtyFlags = -1L;

    public CardListBinding3(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight id slots up to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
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
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CardListBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The RecyclerView at
        // slot 5 comes before the text at slot 4, and the slot-7 view is passed last as a plain
        // View. Each cast must match the view type at its slot.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (View) bindings[7]
        );
        // Clears the tag on the root layout, the one view located by tag rather than by id.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
