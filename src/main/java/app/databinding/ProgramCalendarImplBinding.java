/*
 * Fills the program calendar screen from its settings variable. mapBindings finds sixteen views,
 * two of them included bindings, and setSettings marks bit 0x4 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, recomputes the title and visibility
 * when 0x4 or 0x8 is set, then runs both included bindings. invalidateAll sets 0x8 and invalidates
 * both included bindings, and hasPendingBindings also looks at them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.text.BindingAdapters;
import app.generated.BindingIds;
import app.generated.LayoutIds;
import app.generated.ResourceIds;
import app.generated.ViewIds;
import pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar;
import app.diet.TrainingProgramMetadata;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramCalendarImplBinding extends ProgramCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sixteen slots. Slot 0 (header) includes the toolbar at 7, and slot 1 (content) includes
        // program settings at 8. Slots 2 to 5 hold subtitleText, titleText, llDays and
        // tagsContainer, found by tag. Slots 6 and 9 to 15 are found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{LayoutIds.layout_toolbar});
        includedLayouts.setIncludes(1, new String[]{"layout_program_settings"}, new int[]{8}, new int[]{LayoutIds.layout_program_settings});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.calendar_empty_view, 6);
        viewsWithIds.put(ViewIds.scroll_view, 9);
        viewsWithIds.put(ViewIds.error_text, 10);
        viewsWithIds.put(ViewIds.calendar_container, 11);
        viewsWithIds.put(ViewIds.calendar_input, 12);
        viewsWithIds.put(ViewIds.cancel_button, 13);
        viewsWithIds.put(ViewIds.save_button, 14);
        viewsWithIds.put(ViewIds.progress_bar, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    /**
     * The header and content layouts are used only in the constructor, to clear their tags; no
     * values are bound to them.
     */
    private final ConstraintLayout headerLayout;
    private final ConstraintLayout contentLayout;

    /**
     * mapBindings walks the view hierarchy and fills a sixteen-slot array using the include table
     * and id map; the private constructor unpacks it.
     */
    public ProgramCalendarImplBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 
                16, includedLayouts, viewsWithIds));
    }
    
    private ProgramCalendarImplBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the parent constructor order, not slot order. For example, bindings[14]
        // is btBuyProgram and comes first.
        super(component, view, 2, 
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[13],
                (SwitchSettingsGeneratedBinding) bindings[8], 
                (View) bindings[6],
                (FrameLayout) bindings[11],
                (ErrorEditTextCalendar) bindings[12],
                (FrameLayout) bindings[5],
                (FlexboxLayout) bindings[4],
                (NestedScrollView) bindings[9],
                (ProgressBar) bindings[15],
                (ToolbarBinding) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[10]);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(container);
        // Clears the tags mapBindings used to find these views once they are captured.
        this.tagsContainer.setTag(null);
        this.llDays.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(toolbarLayout);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(view);
        // Marks everything dirty, so the first pass applies settings even if setSettings is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingIds.settings is accepted and routed through setSettings; any other id
        // returns false and changes nothing.
        boolean changed = true;
        if (BindingIds.settings == variableId) {
            this.setSettings((TrainingProgramMetadata) variable);
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setSettings(TrainingProgramMetadata settings) {
        this.settings = settings;
        synchronized (this) {
            // The flag is set under the same lock executeBindings uses to read and clear it.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.settings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear in one locked step: a setSettings after this point sets 0x4 again and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        String titleText = null;
        boolean showMetadata = false;
        TrainingProgramMetadata settings = this.settings;
        
        // 0x4: settings changed, 0x8: everything invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            // parse metadata
            int daysValue = 0;
            // With null settings, daysValue stays 0 and the name stays null, so showMetadata is
            // true and the format gets a null argument.
            if (settings != null) {
                daysValue = settings.getMinDaysPerWeek();
                titleText = settings.getName();
            }
            // Example: a minimum of 7 days per week hides the day list, title and subtitle; 3
            // shows them.
            showMetadata = daysValue != 7;
            titleText = this.titleText.getResources().getString(ResourceIds.program_title_format, titleText);
        }
        
        if ((dirtyFlags & 0xcL) != 0) {
            // apply metadata
            BindingAdapters.setVisible(this.llDays, showMetadata);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            BindingAdapters.setVisible(this.titleText, showMetadata);
            BindingAdapters.setVisible(this.subtitleText, showMetadata);
        }
        
        // The included bindings run on every pass, whatever the flags, so their own pending
        // changes go out in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(container);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first; the two children are asked only when none
            // are set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already passes the 0xc mask in
            // executeBindings.
            this.dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        container.invalidateAll();
        requestRebind();
    }
}
