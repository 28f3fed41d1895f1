/*
 * Wraps an inflated item_training_category_normal_special view and passes its progress bar,
 * recycler, message text and overlay to ProgressBaseBinding. The progress value is stored but
 * neither marks the binding dirty nor reaches a view, because executeBindings only clears the
 * flag. The flag is raised by invalidateAll and is read only by hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_training_category_normal_special layout by view id; the progress variable is
 * only stored.
 */
public class ItemTrainingCategoryNormalSpecialBinding extends ProgressBaseBinding {

    public ItemTrainingCategoryNormalSpecialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The overlay is passed as a plain View, so any view type carrying that id fits.
        super(bindingComponent, root, 0,
                (ProgressBar) root.findViewById(R.id.progressBar),
                (RecyclerView) root.findViewById(R.id.recycler),
                (TextView) root.findViewById(R.id.messageText),
                root.findViewById(R.id.overlay));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemTrainingCategoryNormalSpecialBinding bind(@NonNull View view) {
        return new ItemTrainingCategoryNormalSpecialBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * -1 means pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setProgress(@Nullable Integer progress) {
        // Only stored in the parent's progress field. No rebind is requested and the flag is not
        // raised, so hasPendingBindings is unaffected by this call.
        this.progress = progress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole rebind.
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
        // Every id is refused, so progress can only be given through setProgress.
        return false;
    }
}
