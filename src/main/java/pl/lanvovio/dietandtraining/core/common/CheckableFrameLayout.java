/*
 * A FrameLayout that keeps a checked flag and, while the flag is set, adds the activated and
 * checked states to its drawable state so that state selectors react. setChecked refreshes the
 * drawables only when the flag actually changes, and toggle goes through setChecked.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {
    private boolean checked;
    private final static int[] checkedStateSet = {android.R.attr.state_activated, android.R.attr.state_checked};

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves two extra slots for the two states merged below; without them,
        // mergeDrawableStates would write past the end of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (checked) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean oldChecked = this.checked;
        this.checked = checked;
        if (oldChecked != checked) {
            invalidate();
            refreshDrawableState();
        }
    }

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
