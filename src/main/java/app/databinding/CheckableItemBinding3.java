/*
 * Binds one CheckableItem to a row. The item supplies the title and subtitle texts and the
 * divider's visibility, and its checked state picks the background of the inner LinearLayout.
 * setItem, called directly or through setVariable, stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits
 * under the lock, recomputes every value from the item, and writes all four views. A null item
 * gives null texts, false for the divider and the unchecked background.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.generated.BindingIds;
import app.generated.DrawableRes;
import app.model.CheckableItem;
import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout;

public class CheckableItemBinding3 extends CheckableItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The LinearLayout from slot 1; it is the view whose background follows the checked state.
     */
    private final LinearLayout container2;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind; 0x4 and 0x8 are only set in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((CheckableItem) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(CheckableItem Value) {
        this.item = Value;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItem arriving during the pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableItem item = this.item;
        boolean checked = false;
        String title = null;
        Drawable background = null;
        String subtitle;
        boolean hasNext;
        // 0x3 covers an item change or a full rebind; either one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, title stays null and checked stays false, so the unchecked branch
            // below is taken.
            if (item != null) {
                title = item.getTitle();
                checked = item.isChecked();
                hasNext = item.hasNext();
                subtitle = item.getSubtitle();
            } else {
                subtitle = null;
                hasNext = false;
            }
            if (checked) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // The background is resolved with container2's context; for example, checked true uses
            // checkedBackground, while false or a null item uses uncheckedBackground.
            background = AppCompatResources.getDrawable(container2.getContext(), checked ? DrawableRes.checkedBackground : DrawableRes.uncheckedBackground);
        } else {
            subtitle = null;
            hasNext = false;
        }
        // Uses the same mask as the computation above, so views are written only in passes that
        // computed fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.container2, background);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapters.setVisible(this.divider, hasNext);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CheckableItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass receives the root CheckableFrameLayout from slot 0, the TextViews from
        // slots 3 and 2 in that order, and the plain View from slot 4. Slot 1 stays in this class
        // as container2.
        super(bindingComponent, root, 0, (CheckableFrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4]
        );
        this.container.setTag(null);
        this.container2 = (LinearLayout) bindings[1];
        this.container2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

}
