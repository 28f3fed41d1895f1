/*
 * Concrete PlanCardsBinding that builds a twenty-slot view array in one tree walk and runs a
 * single binding step. Slot 0 is the root ConstraintLayout. Slot 1, the frame, is not in viewIdMap
 * and is placed by its binding tag. Slots 2 to 19 come from the ids in viewIdMap. The only bound
 * expression is BindingAdapters.applySystemInsets on the frame with fixed arguments. It runs
 * whenever dirty bit 0x1 is set, which only invalidateAll does, so it runs once after construction
 * and again after each full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.ViewIds;
import app.text.BindingAdapters;

public class PlanCardsBindingImpl extends PlanCardsBinding  {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers start at 2 because the root and the frame are placed by their tags, not by
        // id.
        viewIdMap.put(ViewIds.plan_image, 2);
        viewIdMap.put(ViewIds.plan_divider_first, 3);
        viewIdMap.put(ViewIds.plan_divider_second, 4);
        viewIdMap.put(ViewIds.plan_layout_third, 5);
        viewIdMap.put(ViewIds.plan_text_five, 6);
        viewIdMap.put(ViewIds.plan_card_second, 7);
        viewIdMap.put(ViewIds.plan_layout_second, 8);
        viewIdMap.put(ViewIds.plan_text_three, 9);
        viewIdMap.put(ViewIds.plan_text_four, 10);
        viewIdMap.put(ViewIds.plan_card_third, 11);
        viewIdMap.put(ViewIds.plan_layout_fourth, 12);
        viewIdMap.put(ViewIds.plan_text_six, 13);
        viewIdMap.put(ViewIds.plan_text_seven, 14);
        viewIdMap.put(ViewIds.plan_card_first, 15);
        viewIdMap.put(ViewIds.plan_layout_first, 16);
        viewIdMap.put(ViewIds.plan_text_one, 17);
        viewIdMap.put(ViewIds.plan_text_two, 18);
        viewIdMap.put(ViewIds.plan_button, 19);
    }
	@NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlanCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19, the highest being plan_button at 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }

	private PlanCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order; for example cardFirst comes
        // from slot 15 and textOne from slot 17.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );

		// Clears the frame's binding tag, the marker that placed it at slot 1.
		this.frame.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root's tag goes too, now that mapBindings has used it for slot 0.
		this.mboundView0.setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
		// Sets bit 0x1, replacing the all-ones starting value, so the first pass applies the
		// insets.
		invalidateAll();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every change returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1 here, since there are no variables or observed fields to
        // set it.
        if ((dirtyFlags & 0x1L) != 0) {
				// The arguments are fixed, so every full rebind repeats the same call on the
				// frame.
				BindingAdapters.applySystemInsets(this.frame, false, false, false, true);
        }
    }

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings clears bit 0x1.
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
    // Schedules executeBindings; the flag is set first so that pass sees bit 0x1.
    requestRebind();
}

@Override
public boolean setVariable(int localFieldId, Object variable) {
    // Returns true for every id without storing the value.
    return true;
}

}
