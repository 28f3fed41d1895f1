/*
 * Connects an already inflated layout of a root ConstraintLayout and one ImageView to the fields
 * of ImageCardBinding. mapBindings fills a two-slot array, with the root in slot 0 and the image
 * in slot 1. Nothing is bound, so a rebind only sets and clears a dirty flag under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class SimpleImageBindingImpl extends ImageCardBinding {
    private static final ViewDataBinding.IncludedLayouts bindingSentinel = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 is the only id-mapped view; slot 0 is reserved for the root.
        VIEW_IDS.put(R.id.wallpaperIV, 1);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until executeBindings clears it.
     */
    private long pendingFlags = -1L;

    public SimpleImageBindingImpl(DataBindingComponent component, View root) {
        // 2 is the array size: the root plus one mapped view.
        this(component, root, mapBindings(component, root, 2, bindingSentinel, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        super.requestRebind();
    }

    private SimpleImageBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] boundComponents) {
        // Slot 0 goes to the superclass as cardLayout and slot 1 as the ImageView.
        super(bindingComponent, rootView, 0, (ConstraintLayout) boundComponents[0], (ImageView) boundComponents[1]);

        // Clears the mapping tag on the root layout before setRootTag records this binding there.
        this.cardLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int valueId, Object object) {
        // Reports every id as handled without storing anything.
        return true;
    }
}
