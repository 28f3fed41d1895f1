/*
 * Binds an exercise group header whose root is a LinearLayout, and holds an ExerciseGroup
 * variable. setGroup, reached directly or through setVariable with the exerciseGroup id, stores
 * the group, sets bit 0x1, notifies property listeners and requests a rebind. executeBindings
 * clears the flags and writes no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.BindingIds;
import app.training2.ExerciseGroup;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_exercise_group layout (a workout's exercise group header) and holds its group variable.
 * bind and inflate build it directly from the view; the data-binding mapper builds it through the
 * public constructor.
 */
public class ItemExerciseGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootView;

    @Nullable
    protected ExerciseGroup mGroup;

    public ItemExerciseGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemExerciseGroupBinding bind(@NonNull View view) {
        return new ItemExerciseGroupBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ItemExerciseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false stops inflate from adding the view, while the parent still supplies
        // layout params. The view is added by hand only when attachToParent is true and parent is
        // non-null.
        View root = inflater.inflate(R.layout.item_exercise_group, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public ExerciseGroup getGroup() {
        return mGroup;
    }

    public void setGroup(@Nullable ExerciseGroup group) {
        this.mGroup = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.exerciseGroup);
        super.requestRebind();
    }

    /**
     * Set to -1 after the super call and before the constructor body, so every bit is set until
     * invalidateAll narrows the flags to 0x2.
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
            // 0x2 marks a full invalidation, separate from the 0x1 that setGroup adds.
            // hasPendingBindings treats any non-zero mix as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.exerciseGroup == variableId) {
            setGroup((ExerciseGroup) variable);
            return true;
        }
        return false;
    }
}
