/*
 * Builds the tabs pager binding, which has no variables of its own. mapBindings fills eleven
 * slots, two of them included bindings, and the constructor hands those views to TabsPagerBinding.
 * executeBindings only clears the flags and runs the stars and network-error bindings.
 * hasPendingBindings and invalidateAll also defer to those two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import app.generated.ViewIds;
import pl.lanvovio.dietandtraining.core.common.MeasuredViewPager;

public class TabsPagerImplBinding extends TabsPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eleven slots. Slot 0 (headerLayout) includes the network-error layout at slot 4, and
        // slot 1 (rootLayout) includes the stars layout at slot 3; slots 2 and 5 to 10 are found
        // by the ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"layout_network_error"}, new int[]{4}, new int[]{LayoutIds.layout_network_error});
        includedLayouts.setIncludes(1, new String[]{"layout_stars"}, new int[]{3}, new int[]{LayoutIds.layout_stars});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.empty_view, 2);
        viewsWithIds.put(ViewIds.image_view, 5);
        viewsWithIds.put(ViewIds.title_text, 6);
        viewsWithIds.put(ViewIds.subtitle_text, 7);
        viewsWithIds.put(ViewIds.body_layout, 8);
        viewsWithIds.put(ViewIds.tab_layout, 9);
        viewsWithIds.put(ViewIds.view_pager, 10);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TabsPagerImplBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 
                11, includedLayouts, viewsWithIds));
    }
    
    /**
     * Casts follow the parent constructor order, not slot order: bindings[5] (imageView) comes
     * first and bindings[10] (viewPager) last.
     */
    private TabsPagerImplBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[8]
                , (ItemActionBinding) bindings[4]
                , (View) bindings[2]
                , (LinearBaseBinding) bindings[3]
                , (TabLayout) bindings[9]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MeasuredViewPager) bindings[10]
                );
        // Clears the tag mapBindings used to locate the view; rootLayout gets the same treatment
        // below.
        this.headerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links both included bindings to this one so their rebind requests go through it.
        setContainedBinding(networkError);
        setContainedBinding(starsBar);
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound values, so the flags are only reset before the children run.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(starsBar);
        ViewDataBinding.executeBindingsOn(networkError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then stars, then network error; the first pending one
            // answers true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (starsBar.hasPendingBindings()) {
            return true;
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this binding ever sets.
            this.dirtyFlags = 0x4L;
        }
        starsBar.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable){ 
        return true; 
    }
}
