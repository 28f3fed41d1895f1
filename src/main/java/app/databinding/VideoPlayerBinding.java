/*
 * Holds typed references to a video screen. A subclass passes in the close button, an ExoPlayer
 * PlayerView, a spacer, a title and a divider. The constructor itself finds a preview player, a
 * watermark and a dim layer on the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final android.widget.ImageButton closeButton;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.view.View spacer;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final android.view.View divider;
    /** The preview player, the watermark and the dim layer over the video; found by id. */
    public final com.google.android.exoplayer2.ui.PlayerView playerPreview;
    public final android.widget.TextView tvWatermark;
    public final android.view.View viewDim;

    protected VideoPlayerBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.ImageButton closeButton
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.view.View spacer
        , com.google.android.material.textview.MaterialTextView titleText
        , android.view.View divider
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.closeButton = closeButton;
        this.playerView = playerView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.divider = divider;
        // findViewById returns null when the root tree has no view with the id, so any of these
        // three can be null. Being final, they are looked up only this once.
        this.playerPreview = root_.findViewById(pl.lanvovio.dietandtraining.R.id.playerPreview);
        this.tvWatermark = root_.findViewById(pl.lanvovio.dietandtraining.R.id.tvWatermark);
        this.viewDim = root_.findViewById(pl.lanvovio.dietandtraining.R.id.viewDim);
    }


}
