/*
 * Resolves the four custom views of view_profile_sync by id when constructed and exposes them as
 * final fields, so the screen can drive them directly. The binding holds no variables and observes
 * no fields, so its rebind cycle does no view work. invalidateAll marks it dirty and schedules a
 * pass, executeBindings only clears the flag, and hasPendingBindings reports whether that pass is
 * still to run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.ui.AchievementsView;
import pl.lanvovio.dietandtraining.ui.FeedView;
import pl.lanvovio.dietandtraining.ui.SyncView;
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header.HeaderView;

/**
 * Binds the view_profile_sync layout (the body of the profile): header, Google Fit card,
 * achievements strip and feed card. No variables.
 */
public class ViewProfileSyncBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView header;
    @NonNull
    public final SyncView syncView;
    @NonNull
    public final AchievementsView achievementsView;
    @NonNull
    public final FeedView feedView;

    public ViewProfileSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById's generic return is inferred from each field's type, so a view of another
        // class under the same id fails with ClassCastException at this assignment.
        this.header = root.findViewById(R.id.header);
        this.syncView = root.findViewById(R.id.syncView);
        this.achievementsView = root.findViewById(R.id.achievementsView);
        this.feedView = root.findViewById(R.id.feedView);
        // Tagging the root lets DataBindingUtil return this instance for the view.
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
