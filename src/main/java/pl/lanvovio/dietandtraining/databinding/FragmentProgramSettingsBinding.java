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
 * Binds the fragment_program_settings layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class FragmentProgramSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final app.databinding.SwitchSettingsGeneratedBinding container;
    @NonNull
    public final android.view.View calendarEmptyView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.FrameLayout calendarContainer;
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar calendarInput;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btStartTraining;
    @NonNull
    public final com.google.android.material.button.MaterialButton btBuyProgram;
    @NonNull
    public final android.widget.LinearLayout llDays;
    @Nullable
    protected app.diet.TrainingProgramMetadata settings;

    public FragmentProgramSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.toolbarLayout = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        this.container = (app.databinding.SwitchSettingsGeneratedBinding) DataBindingUtil.bind(root.findViewById(R.id.container));
        this.calendarEmptyView = root.findViewById(R.id.calendar_empty_view);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.errorText = root.findViewById(R.id.error_text);
        this.calendarContainer = root.findViewById(R.id.calendar_container);
        this.calendarInput = root.findViewById(R.id.calendar_input);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.saveButton = root.findViewById(R.id.save_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.btStartTraining = root.findViewById(R.id.btStartTraining);
        this.btBuyProgram = root.findViewById(R.id.btBuyProgram);
        this.llDays = root.findViewById(R.id.llDays);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentProgramSettingsBinding bind(@NonNull View view) {
        return new FragmentProgramSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgramSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_program_settings, parent, false);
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

    @Nullable
    public app.diet.TrainingProgramMetadata getSettings() {
        return settings;
    }

    public void setSettings(@Nullable app.diet.TrainingProgramMetadata settings) {
        this.settings = settings;
    }

}
