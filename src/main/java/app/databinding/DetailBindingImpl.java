/*
 * Binds the header views found by id and hands them to DetailBinding; the isExpanded flag is the
 * only bound state. setExpanded stores the value, marks the binding dirty and requests a rebind.
 * executeBindings then clears the flag and shows or hides fifthLabel from the stored value.
 * setVariable refuses every id, so setExpanded is the only way to change the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the view_profile_header layout (name and streaks of the profile header); the name label shows only while isExpanded is true.
 */
public class DetailBindingImpl extends DetailBinding {

    @Override
    public void setExpanded(@Nullable Boolean isExpanded) {
        // Stored before the flag is raised, so the executeBindings pass that requestRebind
        // schedules reads the new value.
        this.mIsExpanded = isExpanded;
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.firstRow),
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.secondRow),
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.thirdRow),
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.fourthRow),
                (android.widget.ImageView) root.findViewById(R.id.firstIcon),
                (android.widget.ImageView) root.findViewById(R.id.secondIcon),
                (android.widget.ImageView) root.findViewById(R.id.thirdIcon),
                (android.widget.TextView) root.findViewById(R.id.firstLabel),
                (android.widget.TextView) root.findViewById(R.id.secondLabel),
                (android.widget.TextView) root.findViewById(R.id.thirdLabel),
                (android.widget.TextView) root.findViewById(R.id.fourthLabel),
                (android.widget.TextView) root.findViewById(R.id.fifthLabel),
                (android.widget.TextView) root.findViewById(R.id.sixthLabel),
                (android.widget.TextView) root.findViewById(R.id.seventhLabel),
                (android.widget.TextView) root.findViewById(R.id.eighthLabel),
                (android.widget.FrameLayout) root.findViewById(R.id.contentFrame),
                root.findViewById(R.id.divider),
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.clStreaks));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The initializer runs when super returns, so the constructor's invalidateAll overwrites this
     * -1 with 1 before the constructor ends.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the view update. Boolean.TRUE.equals treats null as false, so
        // setExpanded(null) hides the label exactly as setExpanded(false) does.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // isExpanded ? View.VISIBLE : View.GONE on the name label
        fifthLabel.setVisibility(Boolean.TRUE.equals(mIsExpanded) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
