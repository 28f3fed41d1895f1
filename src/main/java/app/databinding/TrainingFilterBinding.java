/*
 * Gives typed access to the views of a filter layout: header and section layouts, TextFilterView
 * and SetFilterView inputs, RecyclerViews, labels and a nested ToolbarBinding. Most references
 * arrive through the protected constructor, which TrainingFilterBindingImpl calls with slots from
 * its mapBindings array. btnClear and instructorsList are instead looked up by id on the root. The
 * static bind methods attach a binding to an existing view of LayoutIds.trainingFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView;
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public abstract class TrainingFilterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final ConstraintLayout dateLayout;
    @NonNull
    public final ConstraintLayout caloriesLayout;
    @NonNull
    public final ConstraintLayout weightLayout;
    @NonNull
    public final ConstraintLayout timeLayout;
    /**
     * TextFilterView and SetFilterView fields are interleaved in the constructor's parameter list,
     * so each must be matched to its slot by position, not by type alone.
     */
    @NonNull
    public final TextFilterView nameFilter;
    @NonNull
    public final TextFilterView noteFilter;
    @NonNull
    public final TextFilterView placeFilter;
    @NonNull
    public final SetFilterView typeFilter;
    @NonNull
    public final SetFilterView dayFilter;
    @NonNull
    public final SetFilterView levelFilter;
    @NonNull
    public final TextFilterView durationFilter;
    @NonNull
    public final TextFilterView distanceFilter;
    @NonNull
    public final TextFilterView intensityFilter;
    /**
     * Filled from slot 1 in TrainingFilterBindingImpl, the view that holds the included toolbar
     * according to its sIncludes entry.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final SetFilterView tagFilter;
    @NonNull
    public final SetFilterView equipmentFilter;
    @NonNull
    public final SetFilterView muscleFilter;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final RecyclerView chipList;
    @NonNull
    public final RecyclerView selectedList;
    /**
     * The included toolbar's binding; TrainingFilterBindingImpl fills it from slot 2 and registers
     * it as a child binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final MaterialTextView labelName;
    @NonNull
    public final MaterialTextView labelNote;
    @NonNull
    public final MaterialTextView labelPlace;
    @NonNull
    public final MaterialTextView labelType;
    @NonNull
    public final MaterialTextView labelDay;
    @NonNull
    public final MaterialTextView labelLevel;
    @NonNull
    public final MaterialTextView labelDuration;
    /** Clears every selected filter; found by id. */
    public final MaterialButton btnClear;
    /** The instructors to filter by; found by id. */
    public final RecyclerView instructorsList;

    /**
     * Thirty-two view arguments follow the base three, and TrainingFilterBindingImpl passes them
     * by position. For example, titleText receives bindings[3] and toolbar receives bindings[2],
     * so reordering parameters here requires the same reorder there.
     */
    protected TrainingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText, ConstraintLayout headerLayout, MaterialButton resetButton,
            ConstraintLayout dateLayout, ConstraintLayout caloriesLayout,
            ConstraintLayout weightLayout, ConstraintLayout timeLayout, TextFilterView nameFilter,
            TextFilterView noteFilter, TextFilterView placeFilter, SetFilterView typeFilter,
            SetFilterView dayFilter, SetFilterView levelFilter, TextFilterView durationFilter,
            TextFilterView distanceFilter, TextFilterView intensityFilter,
            FrameLayout containerLayout, SetFilterView tagFilter, SetFilterView equipmentFilter,
            SetFilterView muscleFilter, NestedScrollView scrollView, RecyclerView filterList,
            RecyclerView chipList, RecyclerView selectedList, ToolbarBinding toolbar,
            MaterialTextView labelName, MaterialTextView labelNote, MaterialTextView labelPlace,
            MaterialTextView labelType, MaterialTextView labelDay, MaterialTextView labelLevel,
            MaterialTextView labelDuration) {
        // The base constructor runs first; the assignments then copy each argument unchanged, so a
        // null passed in despite @NonNull is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.resetButton = resetButton;
        this.dateLayout = dateLayout;
        this.caloriesLayout = caloriesLayout;
        this.weightLayout = weightLayout;
        this.timeLayout = timeLayout;
        this.nameFilter = nameFilter;
        this.noteFilter = noteFilter;
        this.placeFilter = placeFilter;
        this.typeFilter = typeFilter;
        this.dayFilter = dayFilter;
        this.levelFilter = levelFilter;
        this.durationFilter = durationFilter;
        this.distanceFilter = distanceFilter;
        this.intensityFilter = intensityFilter;
        this.containerLayout = containerLayout;
        this.tagFilter = tagFilter;
        this.equipmentFilter = equipmentFilter;
        this.muscleFilter = muscleFilter;
        this.scrollView = scrollView;
        this.filterList = filterList;
        this.chipList = chipList;
        this.selectedList = selectedList;
        this.toolbar = toolbar;
        this.labelName = labelName;
        this.labelNote = labelNote;
        this.labelPlace = labelPlace;
        this.labelType = labelType;
        this.labelDay = labelDay;
        this.labelLevel = labelLevel;
        this.labelDuration = labelDuration;
        // findViewById searches _root and its descendants and returns null when no view has that
        // id, so these two fields may be null; unlike the others, they carry no @NonNull.
        this.btnClear = _root.findViewById(pl.lanvovio.dietandtraining.R.id.btnClear);
        this.instructorsList = _root.findViewById(pl.lanvovio.dietandtraining.R.id.instructorsList);
    }

    @NonNull
    public static TrainingFilterBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component as the binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrainingFilterBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Resolves the binding for an existing view of LayoutIds.trainingFilter; the result is
        // cast, so a binding of another type throws ClassCastException.
        return (TrainingFilterBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutIds.trainingFilter);
    }
}
