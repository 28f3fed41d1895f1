/*
 * Binds a program-detail screen to ProgramDetailBinding, including two nested bindings: a toolbar
 * and a network-error layout. mapBindings fills six slots from the root and creates the nested
 * bindings from the include table. The constructor registers both nested bindings, so a rebind, a
 * pending check and an invalidation on this binding each also reach the nested ones. The only
 * variable it takes is a Program, which is stored but not used to update a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.BindingIds;
import app.generated.ViewIds;

import pl.lanvovio.dietandtraining.core.model.Program;

public class ProgramDetailBinding2 extends ProgramDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViews;
    static {
        // Sized to the six binding slots; setIncludes is called only for the container views at
        // slots 0 and 1.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The view at slot 0 contains the toolbar include, whose binding takes slot 3.
        includes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {app.generated.LayoutIds.layout_toolbar});
        // The view at slot 1 contains the network-error include, whose binding takes slot 4.
        includes.setIncludes(1,
            new String[] {"layout_network_error"},
            new int[] {4},
            new int[] {app.generated.LayoutIds.layout_network_error});
        // Only slots 2 and 5 come from ids; the other four come from the root and the includes.
        sparseViews = new SparseIntArray();
        sparseViews.put(ViewIds.programDetailView, 2);
        sparseViews.put(ViewIds.programDetailFrameLayout, 5);
    }
    // views
    private final LinearLayout contentLayout;

    public ProgramDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseViews));
    }
    private ProgramDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count passed to the base class, one for each nested binding.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (ItemActionBinding) bindings[4]
            , (View) bindings[2]
            , (ToolbarBinding) bindings[3]
            );
        this.root.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Registers each nested binding with this one, so they are executed and invalidated along
        // with it.
        setContainedBinding(this.layoutToolbar);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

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
        // Runs the nested bindings after this binding's flag is cleared; the header goes first.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that is held only by a nested binding.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 3 (value 8), above the bits used for the two local fields, then invalidates
            // each nested binding too.
            dirtyFlags = 8;
        }
        this.headerLayout.invalidateAll();
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id compared here is accepted; it is cast to Program, so a value of another type
        // throws a ClassCastException.
        if (BindingIds.gesture == variableId) {
            setProgram((Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
        /**
         * Stores the program without setting a dirty bit or requesting a rebind, so no view
         * changes as a result.
         */
        public void setProgram(Program program) {
            this.program = program;
        }

}
