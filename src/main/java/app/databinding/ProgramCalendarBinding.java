/*
 * Declares the views of the training program calendar screen, two of them nested bindings
 * (toolbarLayout and container), plus one bound value, the TrainingProgramMetadata settings.
 * Callers bind an existing view with bind, then pass program data through setSettings;
 * ProgramCalendarImplBinding implements that setter and turns the settings into text and
 * visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar;
import app.diet.TrainingProgramMetadata;

public abstract class ProgramCalendarBinding extends ViewDataBinding {

    public final MaterialButton btBuyProgram;
    public final MaterialButton btStartTraining;
    /**
     * A nested binding for the program settings layout, not a plain view; its views are reached
     * through it.
     */
    public final SwitchSettingsGeneratedBinding container;
    public final View emptyView;
    public final FrameLayout calendarContainer;
    /**
     * An ErrorEditTextCalendar field sits inside calendarContainer alongside errorText.
     */
    public final ErrorEditTextCalendar calendarInput;
    public final FrameLayout tagsContainer;
    public final FlexboxLayout llDays;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbarLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;

    /**
     * Holds the metadata that the implementing binding reads on each rebind to set the title and
     * the visibility of llDays, titleText and subtitleText.
     */
    protected TrainingProgramMetadata settings;
    
    protected ProgramCalendarBinding(Object component, View view, int b, MaterialButton btBuyProgram, 
            MaterialButton btStartTraining, SwitchSettingsGeneratedBinding container, View emptyView,
            FrameLayout calendarContainer, ErrorEditTextCalendar calendarInput, FrameLayout tagsContainer, 
            FlexboxLayout llDays, NestedScrollView scrollView, ProgressBar progressBar, 
            ToolbarBinding toolbarLayout, TextView titleText, TextView subtitleText, TextView errorText) {
        super(component, view, b);
        
        this.btBuyProgram = btBuyProgram;
        this.btStartTraining = btStartTraining;
        this.container = container;
        this.emptyView = emptyView;
        this.calendarContainer = calendarContainer;
        this.calendarInput = calendarInput;
        this.tagsContainer = tagsContainer;
        this.llDays = llDays;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    /**
     * Binds an already inflated view with DataBindingUtil's default component.
     */
    public static ProgramCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ProgramCalendarBinding bind(View view, Object component) {
        // Binds view as the program_calendar layout and casts the result to this type.
        return (ProgramCalendarBinding) bind(component, view, LayoutIds.program_calendar);
    }

    /**
     * Implementations store the settings and schedule a rebind rather than updating the views
     * right away.
     */
    public abstract void setSettings(TrainingProgramMetadata settings);
}
