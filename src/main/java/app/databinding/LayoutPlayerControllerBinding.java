/*
 * Binds the timer row from an array of root views. mapBindings walks every root and fills a 7-slot
 * array using the ids in sViewsWithIds, and the private constructor casts slots 1 to 6 to the
 * views PlayerControlsBinding holds, with roots[0] as the binding's root. There are no variables
 * or expressions, so invalidateAll and executeBindings only set and clear the flag that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.core.common.SimpleTimeBar;

/**
 * The binding of layout_player_controller, the timer row inside PlayerController. It declares no
 * variables; the mapper hands it the inflated root wrapped in an array.
 */
public class LayoutPlayerControllerBinding extends PlayerControlsBinding {

    /**
     * Slot numbers must match the casts in the private constructor: for example, R.id.playButton
     * goes to slot 4, which is cast to ImageButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.playButton, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutPlayerControllerBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Seven slots: slots 1 to 6 take the mapped views, and slot 0 is not read by this class.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, null, sViewsWithIds));
    }

    private LayoutPlayerControllerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view; roots[0] becomes the binding's root.
        super(bindingComponent, roots[0], 0, (TextView) bindings[1], (TextView) bindings[2],
                (FrameLayout) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5],
                (SimpleTimeBar) bindings[6]);
        // The array overload tags every root view with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
