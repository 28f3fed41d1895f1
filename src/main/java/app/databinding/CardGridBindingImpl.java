/*
 * Binds a layout of eighteen id-bearing views under a ConstraintLayout root. mapBindings fills a
 * 19-slot array once, and the private constructor casts each slot to its widget type and passes
 * them to FragmentBodyAreaBinding in that class's parameter order. No variables or observed fields
 * exist, so a rebind does nothing but clear mDirtyFlags. invalidateAll sets the flag and schedules
 * executeBindings, which resets it to zero, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

public class CardGridBindingImpl extends FragmentBodyAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        // Slots run 1 to 18 in the order the ids are put; each id appears once here, and a second
        // put for the same key would replace the earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardsTitle, 1);
        sViewsWithIds.put(ViewIds.cardsLayout, 2);
        sViewsWithIds.put(ViewIds.cardsInnerLayout, 3);
        sViewsWithIds.put(ViewIds.firstImage, 4);
        sViewsWithIds.put(ViewIds.secondImage, 5);
        sViewsWithIds.put(ViewIds.thirdImage, 6);
        sViewsWithIds.put(ViewIds.fourthImage, 7);
        sViewsWithIds.put(ViewIds.fifthImage, 8);
        sViewsWithIds.put(ViewIds.firstCard, 9);
        sViewsWithIds.put(ViewIds.firstCardText, 10);
        sViewsWithIds.put(ViewIds.secondCard, 11);
        sViewsWithIds.put(ViewIds.secondCardText, 12);
        sViewsWithIds.put(ViewIds.thirdCard, 13);
        sViewsWithIds.put(ViewIds.thirdCardText, 14);
        sViewsWithIds.put(ViewIds.fourthCard, 15);
        sViewsWithIds.put(ViewIds.fourthCardText, 16);
        sViewsWithIds.put(ViewIds.cardsContainer, 17);
        sViewsWithIds.put(ViewIds.cardsButton, 18);
    }

    public CardGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must cover the highest slot in sViewsWithIds, 18, plus the root at 0,
        // which gives 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CardGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order because they follow the superclass's parameter
        // list: bindings[11] comes first, bindings[0], the root, is eighth, and bindings[1] is
        // near the end. Swapping two same-typed slots, such as two MaterialCardView ones, would
        // still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        this.layoutThree.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags and requests the first rebind, so the binding reports pending work
        // until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    }

    // Non-zero while a rebind is pending; starts with every bit set.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
