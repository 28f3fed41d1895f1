/*
 * Keeps the tag in the inherited viewModel field and copies its name into messageText when the
 * bindings run. setVariable and setViewModel only store the tag, set the flag and request a
 * rebind. The text changes later, when executeBindings runs, so reading messageText right after a
 * set can still show the old name.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;

import app.diet.TrainingProgramTag;
import app.generated.BindingIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_program_tag_collapsed layout: the text shows the name of the tag set as view model.
 */
public class ItemProgramTagCollapsedBinding extends app.databinding.TextBinding {

    private long dirtyFlags = -1L;

    public ItemProgramTagCollapsedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (MaterialTextView) root.findViewById(R.id.messageText));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemProgramTagCollapsedBinding bind(@NonNull View view) {
        return new ItemProgramTagCollapsedBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void setViewModel(@Nullable TrainingProgramTag viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; OR-ing keeps it set if a rebind is already
            // pending.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null value is accepted and later clears the text. A value of another type, or any
        // other id, returns false and changes nothing.
        if (BindingIds.viewModel == variableId && (variable == null || variable instanceof TrainingProgramTag)) {
            setViewModel((TrainingProgramTag) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        TrainingProgramTag tag;
        // The flag is cleared and the tag captured together under the lock, so the view is set
        // from one read of the tag. A later setViewModel marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = 0;
            tag = this.viewModel;
        }
        // For a tag named "Cardio" the text becomes "Cardio". A null tag sets null, which leaves
        // the view showing no text.
        messageText.setText(tag == null ? null : tag.getName());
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
}
