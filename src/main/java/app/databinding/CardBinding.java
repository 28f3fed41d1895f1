/*
 * Holds typed references to a card, its icon, title, subtitle and divider, all passed in by a
 * subclass. It also holds a cover image, which the constructor looks up on the root itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.view.View divider;
    /** The group cover image; null in layouts without one. */
    @androidx.annotation.Nullable
    public final android.widget.ImageView ivTagCover;

    protected CardBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.view.View divider
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        // Subclass constructors pass no cover view. This lookup runs on root_ after the passed-in
        // views are stored.
        this.ivTagCover = root_.findViewById(pl.lanvovio.dietandtraining.R.id.ivTagCover);
    }


}
