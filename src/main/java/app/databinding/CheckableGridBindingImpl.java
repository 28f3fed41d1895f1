/*
 * Connects an already inflated layout of 21 mapped views to the fields of ExerciseGridBinding. The
 * public constructor calls mapBindings to collect the views into one array: slot 0 holds the root
 * and slots 1 to 21 follow VIEW_IDS. The private constructor hands those slots to the superclass.
 * No expressions or variables are bound, so a rebind only tracks a dirty flag: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.R;
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout;

public class CheckableGridBindingImpl extends ExerciseGridBinding {

    /**
     * Passed to mapBindings as its IncludedLayouts argument; null means no included layouts are
     * resolved while mapping.
     */
    private static final ViewDataBinding.IncludedLayouts bindingSentinel = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so the ids take slots 1 to 21.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.revealView, 1);
        VIEW_IDS.put(R.id.descriptionText, 2);
        VIEW_IDS.put(R.id.exerciseNameExpectedText, 3);
        VIEW_IDS.put(R.id.firstExam, 4);
        VIEW_IDS.put(R.id.firstExamLL, 5);
        VIEW_IDS.put(R.id.firstImage, 6);
        VIEW_IDS.put(R.id.firstExamText, 7);
        VIEW_IDS.put(R.id.secondTest, 8);
        VIEW_IDS.put(R.id.secondTestLL, 9);
        VIEW_IDS.put(R.id.secondImage, 10);
        VIEW_IDS.put(R.id.secondText, 11);
        VIEW_IDS.put(R.id.thirdTest, 12);
        VIEW_IDS.put(R.id.thirdTestLL, 13);
        VIEW_IDS.put(R.id.thirdImage, 14);
        VIEW_IDS.put(R.id.thirdText, 15);
        VIEW_IDS.put(R.id.fourthTest, 16);
        VIEW_IDS.put(R.id.fourthTestLL, 17);
        VIEW_IDS.put(R.id.fourthImage, 18);
        VIEW_IDS.put(R.id.fourthText, 19);
        VIEW_IDS.put(R.id.progressOverlay, 20);
        VIEW_IDS.put(R.id.BottomProgress, 21);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long pendingFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CheckableGridBindingImpl(DataBindingComponent component, View root) {
        // 22 is the array size: one root slot plus the 21 entries of VIEW_IDS.
        this(component, root, mapBindings(component, root, 22, bindingSentinel, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so the scheduled pass sees pending
            // work.
            this.pendingFlags = 1L;
        }
        super.requestRebind();
    }

    private CheckableGridBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] boundComponents) {
        // Each slot goes to the superclass by the index VIEW_IDS gave its id. For example, slot 20
        // (progressOverlay) becomes the FrameLayout and slot 21 (BottomProgress) becomes the
        // ProgressBar. The argument order must match the superclass constructor; a wrong index
        // gives a ClassCastException or hands over the wrong view.
        super(bindingComponent, rootView, 0, (MaterialCardView) boundComponents[2], (MaterialCardView) boundComponents[4], (CheckableFrameLayout) boundComponents[5], (LottieAnimationView) boundComponents[6], (MaterialCardView) boundComponents[7]
        , (CheckableFrameLayout) boundComponents[8], (LottieAnimationView) boundComponents[9], (MaterialCardView) boundComponents[10], (CheckableFrameLayout) boundComponents[11], (LottieAnimationView) boundComponents[12]
        , (MaterialCardView) boundComponents[13], (CheckableFrameLayout) boundComponents[14], (LottieAnimationView) boundComponents[15], (MaterialCardView) boundComponents[16], (CheckableFrameLayout) boundComponents[17]
        , (LottieAnimationView) boundComponents[18], (TextView) boundComponents[19], (TextView) boundComponents[3], (ProgressBar) boundComponents[21], (TextView) boundComponents[1], (FrameLayout) boundComponents[20]);

        this.rootLayout = (ConstraintLayout) boundComponents[0];
        // Clears the tag left on the root by mapping. setRootTag then records this binding on the
        // root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Schedules the first pass, which clears the dirty flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int valueId, Object object) {
        // Reports every id as handled and keeps no value.
        return true;
    }
}
