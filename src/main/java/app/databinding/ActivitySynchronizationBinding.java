/*
 * Gives the connect screen's code typed handles on its category image and its connect and cancel
 * buttons, found once in the constructor; there is no field for the root view itself. Construction
 * ends with invalidateAll, so a rebind is pending until executeBindings clears the flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the activity_synchronization layout (the Google Fit connect screen): every view by its
 * id, no variables.
 */
public class ActivitySynchronizationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final MaterialButton btnConnect;
    @NonNull
    public final MaterialButton btnCancel;

    public ActivitySynchronizationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No cast of root is made, so any root view type works; only these three ids are looked
        // up.
        this.ivCategory = root.findViewById(R.id.ivCategory);
        this.btnConnect = root.findViewById(R.id.btnConnect);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Built through the mapper by DataBindingUtil.inflate, detached and without a parent to
        // supply layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_synchronization, null, false);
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
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id exists for this binding to accept.
        return false;
    }
}
