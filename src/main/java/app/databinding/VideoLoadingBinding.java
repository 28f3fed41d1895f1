/*
 * Holds typed references to a video screen: three buttons, a rotating loading indicator, an info
 * text, a message text and a VideoView. Subclasses pass all of them in. The static bind methods
 * turn an already inflated video_loading view into this binding through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoLoadingBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final com.google.android.material.button.MaterialButton thirdButton;
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingIndicator;
    public final android.widget.TextView infoText;
    public final com.google.android.material.textview.MaterialTextView messageText;
    public final android.widget.VideoView videoView;

    protected VideoLoadingBinding(Object bindingComponent, View root_, int localFieldCount
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , com.google.android.material.button.MaterialButton thirdButton
        , pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingIndicator
        , android.widget.TextView infoText
        , com.google.android.material.textview.MaterialTextView messageText
        , android.widget.VideoView videoView
        ) {
        // localFieldCount goes to the base class; the seven views are then stored by parameter
        // position, so swapping two buttons in a subclass call binds them to the wrong fields.
        super(bindingComponent, root_, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.loadingIndicator = loadingIndicator;
        this.infoText = infoText;
        this.messageText = messageText;
        this.videoView = videoView;
    }

    public static VideoLoadingBinding bind(View view) {
        // Delegates using the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoLoadingBinding bind(View view, Object component) {
        // The cast holds only if the library resolves video_loading to a subclass of this type.
        // Otherwise it throws ClassCastException here.
        return (VideoLoadingBinding)bind(component, view, app.generated.LayoutIds.video_loading);
    }
}
