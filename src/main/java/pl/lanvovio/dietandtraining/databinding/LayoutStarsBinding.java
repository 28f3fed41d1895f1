/*
 * Gives typed access to the rating stars row layout. Both inflate overloads load layout_stars
 * without attaching it, add the root to the parent when asked, and then hand it to bind. bind
 * finds the stars LinearLayout by its id and wraps it together with the root.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout layout_stars: the rating stars row.
 */
public final class LayoutStarsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout stars;

    private LayoutStarsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stars) {
        this.rootView = rootView;
        this.stars = stars;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand means the returned root is the
        // inflated view, not the parent. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStarsBinding bind(@NonNull View rootView) {
        LinearLayout stars = rootView.findViewById(R.id.stars);
        // A layout without the stars id fails here, when it is bound, rather than later when the
        // view is first used.
        if (stars == null) {
            throw new NullPointerException("Missing required view with ID: stars in layout_stars");
        }
        // The layout's root must itself be a LinearLayout, or this cast throws.
        return new LayoutStarsBinding((LinearLayout) rootView, stars);
    }
}
