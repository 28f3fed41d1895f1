package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the fragment_program layout; the views are those of
 * pl.lanvovio.dietandtraining.databinding.FragmentProgramBinding.
 */
public class FragmentProgramBinding extends pl.lanvovio.dietandtraining.databinding.FragmentProgramBinding {

    public FragmentProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
