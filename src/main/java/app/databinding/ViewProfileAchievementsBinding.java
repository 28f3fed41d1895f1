/*
 * Looks up the eight views of view_profile_achievements with findViewById and passes them, cast to
 * their concrete types, to the ListContainerBinding constructor in the order it declares. No
 * layout tags or variables are involved, so binding consists of the lookups alone. The dirty flag
 * only records that a rebind was requested, and executeBindings clears it without writing to any
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


import pl.lanvovio.dietandtraining.R;

/**
 * Binds the view_profile_achievements layout (the achievements strip of the profile): every view by its id, no variables.
 */
public class ViewProfileAchievementsBinding extends ListContainerBinding {

    public ViewProfileAchievementsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // here, while an id missing from the tree passes null into the superclass.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.rootLayout),
                (android.widget.FrameLayout) root.findViewById(R.id.headerContainer),
                (android.widget.LinearLayout) root.findViewById(R.id.contentLayout),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView),
                (android.widget.TextView) root.findViewById(R.id.emptyText),
                (com.google.android.material.textview.MaterialTextView) root.findViewById(R.id.footerText),
                (android.widget.FrameLayout) root.findViewById(R.id.footerContainer),
                (android.widget.ProgressBar) root.findViewById(R.id.vLoading));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Non-zero means a rebind is pending; -1 is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
