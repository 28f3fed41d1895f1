/*
 * Concrete binding that shows one Achievement. It maps the layout into six slots and keeps a dirty
 * bitmask. setItem, directly or through setVariable, stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings later snapshots and clears the flags under the lock. When a bit in 0x3
 * is set, it copies the item's image URL, achieved message and name into the image and the two
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.BindingIds;
import app.generated.ViewIds;
import app.model.Achievement;

public class ProductItemBindingImpl extends ProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only views with an id but no expression appear in this table. mapBindings places the
        // root scroll view at slot 0 and the image, subtitle and title at slots 1 to 3 from the
        // tags in the layout, for six slots in total.
        sViewsWithIds.put(ViewIds.thumbnail, 4);
        sViewsWithIds.put(ViewIds.button, 5);
    }

    private final NestedScrollView scroll;

    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, and onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Clears the binding tags that mapBindings read from the layout. setRootTag then tags the
        // root with this binding.
        this.image.setTag(null);
        this.scroll = (NestedScrollView) bindings[0];
        this.scroll.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first bind, so the views are filled with nulls even before
        // any item is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh, and setItem adds 0x1. executeBindings tests the
            // mask 0x3, so either bit triggers the same update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BindingIds.item, achievement) goes to setItem and returns true.
        // Any other id returns false and changes nothing. A value under this id that is not an
        // Achievement throws ClassCastException.
        if (BindingIds.item == variableId) {
            setItem((Achievement) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Achievement item) {
        // The field is written outside the lock and the flag is set under it. executeBindings
        // reads the field after taking the flags.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers on this binding are told that item changed. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setItem that arrives during the update sets a fresh
        // bit and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemAchievedMessage = null;
        java.lang.String itemName = null;
        app.model.Achievement item = this.item;
        java.lang.String itemImageUrl = null;

        // Example: right after construction the flags are 0x2 and the item is null. 0x2 & 0x3 is
        // non-zero, so both blocks run, and all three values stay null before being passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.achievedMessage
                    itemAchievedMessage = item.getAchievedMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.text.BindingAdapters.loadImage(this.image, itemImageUrl, null);
            // The title shows the achieved message and the subtitle shows the name. Both setters
            // receive null when there is no item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemAchievedMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemName);
        }
    }
}
