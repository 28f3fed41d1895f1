/*
 * Finds and holds the views of activity_navigation. The inflate overloads inflate the layout and
 * pass it to bind, which looks up each view by id and fails as soon as one is missing. The root
 * FrameLayout is exposed both as getRoot and as sceneRoot.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout activity_navigation: the scene root, the main fragment container, the included
 * splash and the container that holds a view shown fullscreen.
 */
public final class ActivityNavigationBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout sceneRoot;

    @NonNull
    public final FrameLayout fragmentMain;

    @NonNull
    public final View fragmentSplash;

    @NonNull
    public final FrameLayout fullscreenContainer;

    private ActivityNavigationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentMain,
            @NonNull View fragmentSplash, @NonNull FrameLayout fullscreenContainer) {
        this.rootView = rootView;
        // sceneRoot is the root itself rather than a separately found view.
        this.sceneRoot = rootView;
        this.fragmentMain = fragmentMain;
        this.fragmentSplash = fragmentSplash;
        this.fullscreenContainer = fullscreenContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout detached and adds it to the parent afterwards, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View rootView) {
        FrameLayout fragmentMain = rootView.findViewById(R.id.fragmentMain);
        // Typed as a plain View because only its presence is checked.
        View fragmentSplash = rootView.findViewById(R.id.fragmentSplash);
        FrameLayout fullscreenContainer = rootView.findViewById(R.id.fullscreenContainer);
        // If any one of the three views is absent, a NullPointerException naming the layout is
        // thrown, and no partial binding is made.
        if (fragmentMain == null || fragmentSplash == null || fullscreenContainer == null) {
            throw new NullPointerException("Missing required view in activity_navigation");
        }
        // The cast requires the root to be a FrameLayout; any other root view throws a
        // ClassCastException.
        return new ActivityNavigationBinding((FrameLayout) rootView, fragmentMain, fragmentSplash,
                fullscreenContainer);
    }
}
