/*
 * Wraps an inflated activity_web_view view: the included toolbar as its own binding plus two
 * frames. inflate builds the view and passes it to bind, which looks up each child by id and wraps
 * the toolbar view in a ToolbarBinding2 made with the default component. The frame lookups are not
 * checked, so a missing id leaves that field null rather than throwing.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding2;
import pl.lanvovio.dietandtraining.R;

/**
 * Views of layout activity_web_view: the included toolbar and the container the web fragment goes
 * into.
 */
public final class ActivityWebViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull FrameLayout contentFrame, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but unattached; the add below is the only
        // attach.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // With a null parent, attachToParent has no effect.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // The toolbar's root view is found by the include's id and handed to the child binding.
        View toolbarView = rootView.findViewById(R.id.toolbar);
        // The child binding is built directly with the default component rather than fetched from
        // the view's tag.
        ToolbarBinding toolbar = new ToolbarBinding2(DataBindingUtil.getDefaultComponent(), toolbarView);
        return new ActivityWebViewBinding((LinearLayout) rootView, toolbar,
                rootView.findViewById(R.id.contentFrame), rootView.findViewById(R.id.fragment_container));
    }
}
