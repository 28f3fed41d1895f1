/*
 * Binds a frame-layout item holding a text view and a button to the two fields of ListItemBinding.
 * mapBindings fills three slots: the frame root at 0 and the text view and button at 1 and 2 from
 * the id table. The parent gets the button and text view, and this class keeps the frame in its
 * own field. No variables are bound, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class FrameButtonBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Text view at slot 1, button at slot 2; the root takes slot 0.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.frameButtonText, 1);
        sparseViews.put(ViewIds.frameButtonButton, 2);
    }
    // views
    private final FrameLayout frameLayout;

    public FrameButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseViews));
    }
    private FrameButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button, slot 2, comes first because the parent constructor expects it before the
        // text view.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the frame's layout tag so that setRootTag can then tag the root with this
        // binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits dirty until invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

}
