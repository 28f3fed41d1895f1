package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the fragment_programs_filter_results layout; the views are those of
 * databinding.FragmentProgramsFilterResultsBinding.
 */
public class FragmentProgramsFilterResultsBinding extends databinding.FragmentProgramsFilterResultsBinding {

    public FragmentProgramsFilterResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
