/*
 * Concrete binding for the header list layout, with no bound variables of its own. mapBindings
 * walks the root into a five-slot array using the include and id tables built in the static block.
 * The private constructor then casts each slot to a parent field. Because executeBindings touches
 * no data of this layout, each rebind clears the dirty flag and then runs the toolbar and header
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class HeaderListBindingImpl extends HeaderListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the root container, and the two includes fill slots 1 and 2. Slot 1 holds the
        // toolbar, and slot 2 holds layout_network_error, which the constructor stores in the
        // field named header.
        includes.setIncludes(0, new String[]{"layout_toolbar", "layout_network_error"}, new int[]{1, 2}, new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_network_error});
        viewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take the slots after the includes: recycler at 3
        // and empty text at 4. That gives the count of 5 passed to mapBindings.
        viewsWithIds.put(ViewIds.recycler, 3);
        viewsWithIds.put(ViewIds.empty_text, 4);
    }

    private final LinearLayout container;

    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * sets the value to 0x4.
     */
    private long dirtyFlags = -1L;

    public HeaderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, but onFieldChange ignores every change, so nothing
        // observed ever marks this binding dirty.
        super(bindingComponent, root, 2
            , (ItemActionBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (ToolbarBinding) bindings[1]
            );
        // This links the included binding to this one, so its rebind requests go through this
        // binding and are not scheduled on their own.
        setContainedBinding(this.header);
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tag that the layout XML left on the container. setRootTag then tags
        // the root with this binding.
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This must run after both included bindings are assigned, because invalidateAll calls
        // into toolbar and header.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding means this layout is not up to date, so they are
        // checked after this binding's own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true. The included bindings are
            // invalidated as well, so a full rebind redoes all three.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // The flag is cleared under the lock before the children run. If an invalidation
            // arrives during the pass, it sets the flag again and is not wiped out.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of the included binding now, inside this
        // pass. Toolbar runs before header.
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
    }
}
