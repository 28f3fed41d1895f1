/*
 * Binds a layout made of a toolbar include above a RecyclerView, with no variables of its own.
 * mapBindings fills three slots, and the fields inherited from RecyclerBindingBase hold the
 * RecyclerView and the toolbar binding. executeBindings, hasPendingBindings and invalidateAll all
 * defer to the toolbar binding after handling their own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class ToolbarRecyclerBinding extends RecyclerBindingBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Three slots: slot 0 is the LinearLayout root, which includes the toolbar layout at slot
        // 1; slot 2 is the RecyclerView found by id.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.recycler_view, 2);
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ToolbarRecyclerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[2] is the RecyclerView and bindings[1] the toolbar binding, given in
        // RecyclerBindingBase's argument order.
        super(component, view, 1
                ,(RecyclerView) bindings[2]
                ,(ToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so its rebind requests go through this binding.
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound values exist, so the flags are cleared before the toolbar runs its
            // bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here; the toolbar is invalidated as well before the rebind
            // is requested.
            this.dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
