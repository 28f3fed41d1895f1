/*
 * Holds the player control views as public final fields and offers static inflate methods that
 * build the binding from LayoutIds.playerControls. The three-argument inflate supplies
 * DataBindingUtil's default component and delegates to the four-argument one. That method calls
 * ViewDataBinding.inflateInternal and casts its result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.core.common.SimpleTimeBar;

import app.generated.LayoutIds;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final SimpleTimeBar progressBar;

    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView timeText, FrameLayout containerLayout,
            ImageButton playButton, ImageButton nextButton, SimpleTimeBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.containerLayout = containerLayout;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot true and a non-null
        // root, the new view is added to root; otherwise root only supplies layout parameters, if
        // it is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // The cast throws ClassCastException if the layout yields a binding of another type.
        return (PlayerControlsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.playerControls, root, attachToRoot, _bindingComponent);
    }
}
