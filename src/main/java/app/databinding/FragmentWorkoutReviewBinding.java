/*
 * Turns the inflated workout-review screen into fixed references to its scroll view and content
 * column, the header and second paragraph, and five choice rows (easy, perfect, hard, like,
 * dislike), each with its text. It also holds the comment field with its length indicator and the
 * cancel and submit buttons. inflate inflates the layout by its R.layout id, attaches it to the
 * parent if asked and passes the root to bind, which runs the constructor. The constructor
 * resolves each view once, stores the binding on the root and marks it dirty. executeBindings
 * later only clears that flag, because the layout binds no expressions.
 */
package app.databinding;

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
 * Binds the fragment_workout_review layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentWorkoutReviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWorkoutReviewHeader;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWorkoutReviewP2;
    @NonNull
    public final android.widget.LinearLayout llEasy;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvEasy;
    @NonNull
    public final android.widget.LinearLayout llPerfect;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPerfect;
    @NonNull
    public final android.widget.LinearLayout llHard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHard;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLike;
    @NonNull
    public final android.widget.LinearLayout llDislike;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDislike;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etComment;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCommentLengthIndicator;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    /**
     * Precondition: root is the layout's LinearLayout, otherwise the cast on the next line throws
     * ClassCastException. Each findViewById searches the whole tree below root, including views
     * inside scrollView.
     */
    public FragmentWorkoutReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.LinearLayout) root;
        this.scrollView = root.findViewById(R.id.scrollView);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.tvWorkoutReviewHeader = root.findViewById(R.id.tvWorkoutReviewHeader);
        this.tvWorkoutReviewP2 = root.findViewById(R.id.tvWorkoutReviewP2);
        this.llEasy = root.findViewById(R.id.llEasy);
        this.tvEasy = root.findViewById(R.id.tvEasy);
        this.llPerfect = root.findViewById(R.id.llPerfect);
        this.tvPerfect = root.findViewById(R.id.tvPerfect);
        this.llHard = root.findViewById(R.id.llHard);
        this.tvHard = root.findViewById(R.id.tvHard);
        this.llLike = root.findViewById(R.id.llLike);
        this.tvLike = root.findViewById(R.id.tvLike);
        this.llDislike = root.findViewById(R.id.llDislike);
        this.tvDislike = root.findViewById(R.id.tvDislike);
        this.etComment = root.findViewById(R.id.etComment);
        this.tvCommentLengthIndicator = root.findViewById(R.id.tvCommentLengthIndicator);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        // Tags root with this binding only after every field is set, so a lookup from the view
        // finds a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorkoutReviewBinding bind(@NonNull View view) {
        // DataBindingUtil supplies the default component, which is null unless the app installed
        // one.
        return new FragmentWorkoutReviewBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentWorkoutReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkoutReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself rather than the
        // parent; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_workout_review, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * -1 has every bit set, so the binding counts as pending until the first pass resets it to 0.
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
            // True between invalidateAll and the next executeBindings.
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
        // Refuses every variable id, because this layout has none.
        return false;
    }

}
