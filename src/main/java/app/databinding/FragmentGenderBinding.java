/*
 * Gives typed access to the views of a constraint layout with no binding variables. The views are
 * content, header and footer groups, text and image views, a guideline, an overlay, an action
 * button, and the two text views tvMan and tvWoman. The constructor resolves each view by id under
 * the root, ties the root to this binding and marks it dirty; bind and inflate are thin routes
 * into the constructor. The only state is a dirty flag guarded by the instance lock, set by
 * invalidateAll and cleared by executeBindings.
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

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_gender layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentGenderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.FrameLayout overlayLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMan;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWoman;

    public FragmentGenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException unless the root is a ConstraintLayout.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Field names differ from their ids here; for example, contentLayout comes from
        // R.id.summary_content. Renaming an id in the layout needs the matching lookup changed by
        // hand.
        this.contentLayout = root.findViewById(R.id.summary_content);
        this.titleView = root.findViewById(R.id.summary_title);
        this.headerLayout = root.findViewById(R.id.summary_header);
        this.iconView = root.findViewById(R.id.summary_icon);
        this.subtitleView = root.findViewById(R.id.summary_subtitle);
        this.footerLayout = root.findViewById(R.id.summary_footer);
        this.badgeView = root.findViewById(R.id.summary_badge);
        this.countView = root.findViewById(R.id.summary_count);
        this.guideline = root.findViewById(R.id.summary_guideline);
        this.overlayLayout = root.findViewById(R.id.summary_overlay);
        this.actionButton = root.findViewById(R.id.summary_action_button);
        this.tvMan = root.findViewById(R.id.tvMan);
        this.tvWoman = root.findViewById(R.id.tvWoman);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentGenderBinding bind(@NonNull View view) {
        // Uses the process-wide default DataBindingComponent, which is null when none was
        // registered with DataBindingUtil.
        return new FragmentGenderBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below, so inflate returns
        // the inflated root rather than the parent, and bind gets that root.
        View root = inflater.inflate(LayoutIds.fragment_gender, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Initialized before the constructor body runs, so invalidateAll there overwrites -1 with 1.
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
        // Reports true from construction until the first executeBindings.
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
        // No variable ids exist, so every set is refused with false.
        return false;
    }
}
