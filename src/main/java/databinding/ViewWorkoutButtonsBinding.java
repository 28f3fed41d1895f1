package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the view_workout_buttons layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ViewWorkoutButtonsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final pl.lanvovio.dietandtraining.core.common.ProgressButton startButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReset;
    @NonNull
    public final android.view.View viewButtonStroke;

    public ViewWorkoutButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.LinearLayout) root;
        this.startButton = root.findViewById(R.id.startButton);
        this.btnReset = root.findViewById(R.id.btnReset);
        this.viewButtonStroke = root.findViewById(R.id.viewButtonStroke);
        // As generated bindings do, the bound root's layout tag is cleared, so a binding of the
        // layout holding these buttons doesn't take it for an include.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewWorkoutButtonsBinding bind(@NonNull View view) {
        return new ViewWorkoutButtonsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ViewWorkoutButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkoutButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_workout_buttons, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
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
