/*
 * Extends ButtonsBinding with two more views of the reminder popup. The six shared views are
 * looked up inside the super call and handed to ButtonsBinding; the other two are looked up after
 * it. Its own dirtyFlags follows the pattern of the plain bindings: 1 after invalidateAll, 0 after
 * executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the activity_reminders_popup layout (the reminder popup): the views of ButtonsBinding plus
 * the description and the negative button, no variables.
 */
public class ActivityRemindersPopupBinding extends ButtonsBinding {
    @NonNull
    public final MaterialTextView tvDescription;
    @NonNull
    public final MaterialButton btnNegative;

    public ActivityRemindersPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // These lookups run as constructor arguments, before any field of this class is set; the 0
        // again declares no observed fields.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.primaryButton), root.findViewById(R.id.secondaryButton),
                root.findViewById(R.id.leftIcon), root.findViewById(R.id.rightIcon),
                root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText));
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.btnNegative = root.findViewById(R.id.btnNegative);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRemindersPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.inflate goes through the data-binding mapper, which ends at the public
        // constructor. With a null parent the root gets no parent-based layout params and stays
        // detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_reminders_popup, null, false);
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
            // Answers only from this class's own flag.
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
        // No variable id is handled by this class.
        return false;
    }
}
