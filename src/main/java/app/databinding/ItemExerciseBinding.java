/*
 * Binds an exercise row: the root FrameLayout, a background image, a container and a name text,
 * plus an Exercise variable. setExercise, reached directly or through setVariable with the item
 * id, stores the exercise, sets bit 0x1, notifies property listeners and requests a rebind.
 * executeBindings then copies the exercise name into nameText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.BindingIds;
import app.training2.Exercise;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_exercise layout (a workout's exercise row) and holds its exercise variable.
 * bind and inflate build it directly from the view; the data-binding mapper builds it through the
 * public constructor.
 */
public class ItemExerciseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final AppCompatImageView itemBackground;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView nameText;

    @Nullable
    protected Exercise mExercise;

    /**
     * A view missing from the layout comes back null from findViewById. nameText has to exist
     * before executeBindings runs, because that method writes to it without a check.
     */
    public ItemExerciseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.FrameLayout) root;
        this.itemBackground = root.findViewById(R.id.itemBackground);
        this.itemContainer = root.findViewById(R.id.itemContainer);
        this.nameText = root.findViewById(R.id.nameText);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemExerciseBinding bind(@NonNull View view) {
        return new ItemExerciseBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. The row is attached by
        // hand only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.item_exercise, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public Exercise getExercise() {
        return mExercise;
    }

    public void setExercise(@Nullable Exercise exercise) {
        this.mExercise = exercise;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are notified with BindingIds.item, the same id setVariable accepts, so both
        // paths report the change under one id.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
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
        // A null exercise sets the text to null, which leaves nameText empty.
        nameText.setText(mExercise != null ? mExercise.getName() : null);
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
            // Uses bit 0x2, separate from the 0x1 that setExercise sets. Either bit makes
            // hasPendingBindings true, and executeBindings clears both.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.item == variableId) {
            setExercise((Exercise) variable);
            return true;
        }
        return false;
    }
}
