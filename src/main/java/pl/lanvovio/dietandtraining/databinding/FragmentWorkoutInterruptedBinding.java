/*
 * Holds typed references to the workout-interrupted form's views and hooks them into the
 * ViewDataBinding rebind cycle without writing any data to them. The constructor looks up each
 * view once, tags the root, then calls invalidateAll, which marks the binding dirty and asks for a
 * rebind. When that rebind runs, executeBindings only clears the dirty flag, so hasPendingBindings
 * turns false without any view being touched. Both inflate overloads end in bind, which hands the
 * default DataBindingComponent to the constructor.
 */
package pl.lanvovio.dietandtraining.databinding;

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
 * Binds the fragment_workout_interrupted layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentWorkoutInterruptedBinding extends ViewDataBinding {

    /**
     * rootView and scrollView both hold the same root object cast to NestedScrollView, so the
     * layout root must be that type or the constructor throws ClassCastException.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOne;
    @NonNull
    public final android.widget.LinearLayout rowOne;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelThree;
    @NonNull
    public final android.widget.LinearLayout rowThree;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelFour;
    @NonNull
    public final android.widget.LinearLayout rowFour;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelFive;
    @NonNull
    public final android.widget.LinearLayout rowFive;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelSix;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etComment;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCommentLengthIndicator;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    public FragmentWorkoutInterruptedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument is the count of observed fields; with zero, nothing is ever observed,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootView = (androidx.core.widget.NestedScrollView) root;
        this.scrollView = (androidx.core.widget.NestedScrollView) root;
        // findViewById returns the first match under root, so if an id appeared twice in the
        // layout, this field would get whichever view comes first in the tree.
        this.formLayout = root.findViewById(R.id.formLayout);
        this.iconView = root.findViewById(R.id.iconView);
        this.labelOne = root.findViewById(R.id.labelOne);
        this.rowOne = root.findViewById(R.id.rowOne);
        this.labelTwo = root.findViewById(R.id.labelTwo);
        this.rowTwo = root.findViewById(R.id.rowTwo);
        this.labelThree = root.findViewById(R.id.labelThree);
        this.rowThree = root.findViewById(R.id.rowThree);
        this.labelFour = root.findViewById(R.id.labelFour);
        this.rowFour = root.findViewById(R.id.rowFour);
        this.labelFive = root.findViewById(R.id.labelFive);
        this.rowFive = root.findViewById(R.id.rowFive);
        this.labelSix = root.findViewById(R.id.labelSix);
        this.etComment = root.findViewById(R.id.etComment);
        this.tvCommentLengthIndicator = root.findViewById(R.id.tvCommentLengthIndicator);
        this.submitButton = root.findViewById(R.id.submitButton);
        // Tagging the root lets DataBindingUtil find this binding again when given the same view.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentWorkoutInterruptedBinding bind(@NonNull View view) {
        return new FragmentWorkoutInterruptedBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentWorkoutInterruptedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkoutInterruptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets parent supply the root's layout
        // params; the view is added to parent below only when attachToParent is true and parent is
        // non-null, so a null parent leaves the root detached.
        View root = inflater.inflate(R.layout.fragment_workout_interrupted, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Starts non-zero at -1, so the binding reads as pending from the start; the constructor's
     * invalidateAll then sets it to 1, and only executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is read and written only under this object's lock, in executeBindings,
        // hasPendingBindings and invalidateAll alike.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after construction the flag is 1 and this returns true; after the
            // first executeBindings it is 0 and this returns false until invalidateAll runs again.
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
        // Returns false for every id, which tells the caller that this binding accepts no
        // variables.
        return false;
    }

}
