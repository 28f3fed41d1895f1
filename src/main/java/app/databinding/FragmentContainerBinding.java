/*
 * Binds a layout of a root ConstraintLayout and three id-mapped views to typed superclass fields.
 * The public constructor has mapBindings fill a four-slot array, with slot 0 for the root and
 * slots 1 to 3 following sViewsWithIds. The private constructor casts them in superclass parameter
 * order, so the overlay frame at slot 2 comes before the main container at slot 1. Without
 * variables, invalidateAll only sets a dirty bit and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.generated.ViewIds;

public class FragmentContainerBinding extends FragmentContainerGeneratedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.mainFragmentContainer, 1);
        sViewsWithIds.put(ViewIds.fragmentOverlayFrame, 2);
        sViewsWithIds.put(ViewIds.secondaryFragmentContainer, 3);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (FragmentContainerView) bindings[1]
            , (FragmentContainerView) bindings[3]
            );
        // Here "this." selects the superclass field holding slot 0, because the root parameter
        // shadows it; that view's layout tag is then cleared.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
