/*
 * Wraps an inflated fragment_access_settings view, whose only exposed view is its ConstraintLayout
 * root. inflate builds the view and bind casts it into the private constructor; there are no child
 * lookups and no rebinding.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout fragment_access_settings: the screen's root.
 */
public final class FragmentAccessSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentAccessSettingsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccessSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccessSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but left unattached until the check below.
        View root = inflater.inflate(R.layout.fragment_access_settings, parent, false);
        // Here attachToParent true needs a non-null parent, since parent is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccessSettingsBinding bind(@NonNull View rootView) {
        // The cast means the layout's top view must be a ConstraintLayout, else a
        // ClassCastException.
        return new FragmentAccessSettingsBinding((ConstraintLayout) rootView);
    }
}
