/*
 * Concrete ScrollToolbarBinding whose root LinearLayout holds an included layout_toolbar and a
 * scroll view found by id. mapBindings binds the included views as a nested ToolbarBinding at slot
 * 1 and places the NestedScrollView at slot 2. The outer binding passes its work on to the nested
 * one: invalidateAll also invalidates the toolbar, executeBindings runs the toolbar's pending
 * bindings, and hasPendingBindings is true while either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import app.generated.ViewIds;

public class ScrollToolbarBindingImpl extends ScrollToolbarBinding  {

	/**
	 * Sized 3 to match the binding array; only slot 0, the root, declares includes.
	 */
	@Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    // the toolbar layout is included into the root view as binding 1
    static {
        // The three arrays run in parallel: the include name, its slot and its layout id must line
        // up index by index.
        includes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{
                    LayoutIds.layout_toolbar});}
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.scroll_content, 2);
    }
	@NonNull private final android.widget.LinearLayout mboundView0;

    public ScrollToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

	private ScrollToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            );

		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Links the nested binding to this one, so a rebind the toolbar requests is routed through
		// this binding.
		setContainedBinding(toolbar);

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
        // Runs the toolbar's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolbar);
    }

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
	// A pending change in the toolbar keeps this binding pending even when its own flags are 0.
	if (toolbar.hasPendingBindings()) {
	    return true;
	}
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar gives the executeBindingsOn call in the next pass work to do.
    toolbar.invalidateAll();
    requestRebind();
}

@Override
public boolean setVariable(int localFieldId, Object variable) {
    return true;
}

}
