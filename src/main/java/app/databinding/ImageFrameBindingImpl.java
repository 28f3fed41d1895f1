/*
 * Resolves the tab's icon, frame and label through mapBindings into a four-slot array and hands
 * them to the superclass. The binding keeps only a lock-guarded dirty flag: invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.R;

/**
 * The modern paywall's tab (layout view_tab_modern, ModernPricingFragment.configureTab): icon,
 * frame and label found by id, no bound expressions.
 */
public class ImageFrameBindingImpl extends ImageFrameBaseBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow index 0, the root, so mapBindings is asked for 4 entries:
        // bindings[1] is the icon, [2] the frame and [3] the label.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.label, 3);
    }
    /**
     * -1 marks the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2], (MaterialTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims to accept every variable while storing none.
        return true;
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
