/*
 * Wraps an inflated fragment_program view as a data binding, exposing each view with an id as a
 * field, two included toolbars as their own bindings, and a program model. inflate builds the view
 * and hands it to bind, which always runs the public constructor with the default component. The
 * constructor binds both includes, looks up every other view, tags the root and marks it dirty.
 * The model reaches the screen only through setModel, which writes totalText at once; rebinding
 * only clears the dirty flag, so it never reapplies the model.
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
 * Binds the fragment_program layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentProgramBinding extends ViewDataBinding {

    /**
     * The root itself, cast from the view given to the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Two separate includes, toolbarLayout and toolbar, each held as its own ToolbarBinding.
     */
    @NonNull
    public final app.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final app.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocation;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView totalText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView hintText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView unitText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fatText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView proteinText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView carbsText;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDescription;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescriptionExpand;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescriptionFragmentRemoved;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlWeekNames;
    @NonNull
    public final android.view.View viewWeekNamesLine;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTrainingListTitle;
    @NonNull
    public final android.widget.LinearLayout llAlternatives;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.LinearLayout llStartTraining;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView avatar;
    /**
     * A custom image view type, so the layout must use that class under the photo id.
     */
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView photo;
    @NonNull
    public final android.widget.LinearLayout infoBlock;
    @NonNull
    public final android.widget.LinearLayout statsBlock;
    @NonNull
    public final android.widget.LinearLayout actionsBlock;
    @NonNull
    public final android.widget.LinearLayout extrasBlock;
    @NonNull
    public final android.widget.FrameLayout overlay;
    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.widget.TextView dayLabel;
    @NonNull
    public final android.widget.TextView weekLabel;
    @NonNull
    public final android.widget.TextView monthLabel;
    @NonNull
    public final android.widget.TextView caloriesText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final android.view.View separator3;
    @NonNull
    public final android.view.View separator4;
    /**
     * Holds the last value passed to setModel; null until then.
     */
    @Nullable
    protected app.diet.TrainingProgramMetadata model;

    public FragmentProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: the model is not observed, so changes inside it do not trigger a
        // rebind.
        super(bindingComponent, root, 0);
        // The cast means the layout's top view must be a ConstraintLayout.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // DataBindingUtil.bind gives the binding for the included view, so each include root must
        // be a data-binding layout.
        this.toolbarLayout = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        this.toolbar = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        // From here each lookup is unchecked; a field is null when its id is not in the layout.
        this.nsvContent = root.findViewById(R.id.nsvContent);
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.logo = root.findViewById(R.id.logo);
        this.ivLocation = root.findViewById(R.id.ivLocation);
        this.totalText = root.findViewById(R.id.totalText);
        this.hintText = root.findViewById(R.id.hintText);
        this.valueText = root.findViewById(R.id.valueText);
        this.unitText = root.findViewById(R.id.unitText);
        this.fatText = root.findViewById(R.id.fatText);
        this.proteinText = root.findViewById(R.id.proteinText);
        this.carbsText = root.findViewById(R.id.carbsText);
        this.btnDescription = root.findViewById(R.id.btnDescription);
        this.tvDescriptionExpand = root.findViewById(R.id.tvDescriptionExpand);
        this.tvDescriptionFragmentRemoved = root.findViewById(R.id.tvDescriptionFragmentRemoved);
        this.tlWeekNames = root.findViewById(R.id.tlWeekNames);
        this.viewWeekNamesLine = root.findViewById(R.id.viewWeekNamesLine);
        this.pager = root.findViewById(R.id.pager);
        this.tvTrainingListTitle = root.findViewById(R.id.tvTrainingListTitle);
        this.llAlternatives = root.findViewById(R.id.llAlternatives);
        this.list = root.findViewById(R.id.list);
        this.llStartTraining = root.findViewById(R.id.llStartTraining);
        this.button = root.findViewById(R.id.button);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.container = root.findViewById(R.id.container);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.footerLayout = root.findViewById(R.id.footerLayout);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
        this.divider = root.findViewById(R.id.divider);
        this.avatar = root.findViewById(R.id.avatar);
        this.photo = root.findViewById(R.id.photo);
        this.infoBlock = root.findViewById(R.id.infoBlock);
        this.statsBlock = root.findViewById(R.id.statsBlock);
        this.actionsBlock = root.findViewById(R.id.actionsBlock);
        this.extrasBlock = root.findViewById(R.id.extrasBlock);
        this.overlay = root.findViewById(R.id.overlay);
        this.scroll = root.findViewById(R.id.scroll);
        this.progress = root.findViewById(R.id.progress);
        this.tabs = root.findViewById(R.id.tabs);
        this.dayLabel = root.findViewById(R.id.dayLabel);
        this.weekLabel = root.findViewById(R.id.weekLabel);
        this.monthLabel = root.findViewById(R.id.monthLabel);
        this.caloriesText = root.findViewById(R.id.caloriesText);
        this.noteText = root.findViewById(R.id.noteText);
        this.errorText = root.findViewById(R.id.errorText);
        this.separator1 = root.findViewById(R.id.separator1);
        this.separator2 = root.findViewById(R.id.separator2);
        this.separator3 = root.findViewById(R.id.separator3);
        this.separator4 = root.findViewById(R.id.separator4);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static FragmentProgramBinding bind(@NonNull View view) {
        // Unlike the dashboard binding, this builds a new binding even if the view already has
        // one.
        return new FragmentProgramBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params, but unattached until the check below.
        View root = inflater.inflate(R.layout.fragment_program, parent, false);
        // Added only when asked and a parent exists; a null parent makes attachToParent have no
        // effect.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Non-zero means a rebind is pending; starts at -1 and the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass binds nothing, the model included, so it only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so it cannot race with executeBindings clearing it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The model is not a binding variable here; callers must use setModel, as every id is
        // rejected.
        return false;
    }

    @Nullable
    public app.diet.TrainingProgramMetadata getModel() {
        // Returns the stored value, not what totalText now shows.
        return model;
    }

    /** Shows the program's description in totalText. */
    public void setModel(@Nullable app.diet.TrainingProgramMetadata model) {
        // Stored first so getModel matches what is shown.
        this.model = model;
        // A null model clears the text; otherwise the description goes straight to the view,
        // without waiting for a pass.
        totalText.setText(model == null ? null : model.getDescription());
    }

}
