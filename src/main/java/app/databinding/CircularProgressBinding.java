/*
 * Binds a layout with more than one root view, passed as an array, to the progress-card fields of
 * ProgressCardBinding: a card, a plain progress bar, two circular indicators, six text views, a
 * divider view and a frame layout. mapBindings fills a 13-slot array from all the roots. The id
 * table supplies slots 2 to 12, and the private constructor hands the slots to the parent in its
 * own field order. No variables or expressions are bound, so executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class CircularProgressBinding extends ProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds slots 2 to 12 only; slots 0 and 1, the text view and the card, are not listed here and
     * reach the array through mapBindings's walk of the roots.
     */
    private static final SparseIntArray sparseViews = new SparseIntArray();
    static {
        sparseViews.put(ViewIds.circularProgressFirstIndicator, 2);
        sparseViews.put(ViewIds.circularProgressFirstText, 3);
        sparseViews.put(ViewIds.circularProgressSecondText, 4);
        sparseViews.put(ViewIds.circularProgressThirdText, 5);
        sparseViews.put(ViewIds.circularProgressView, 6);
        sparseViews.put(ViewIds.circularProgressSecondIndicator, 7);
        sparseViews.put(ViewIds.circularProgressFourthText, 8);
        sparseViews.put(ViewIds.circularProgressFifthText, 9);
        sparseViews.put(ViewIds.circularProgressSixthText, 10);
        sparseViews.put(ViewIds.circularProgressFrameLayout, 11);
        sparseViews.put(ViewIds.circularProgressBar, 12);
    }

    public CircularProgressBinding(DataBindingComponent bindingComponent, View[] roots) {
        // 13 is the array size, one more than the highest slot in the table, 12.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, includes, sparseViews));
    }
    private CircularProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (MaterialCardView) bindings[1]
            , (ProgressBar) bindings[12]
            , (CircularProgressIndicator) bindings[7]
            , (CircularProgressIndicator) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[0]
            , (View) bindings[6]
            , (FrameLayout) bindings[11]
            );
        // Clears the tags on the card and first text view, the two views not found by id.
        this.card.setTag(null);
        this.firstText.setTag(null);
        // Stores this binding on each root in the array, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * All bits set until invalidateAll in the constructor sets the flag to 1; executeBindings
     * resets it to 0.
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
        // Claims every variable as set without storing anything.
        return true;
    }

}
