/*
 * Holds the nine views of a card item layout as public final fields, assigned once by the
 * protected constructor from arguments a subclass supplies, plus an Exercise reference for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.training2.Exercise;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final CardView titleCard;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final View separator;

    /**
     * Exercise value kept for subclasses; nothing in this class reads or assigns it, so it stays
     * null until a subclass sets it.
     */
    protected Exercise mExercise;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView imageCard, CardView titleCard, ImageView iconImage,
            ImageView thumbnailImage, ImageView badgeImage, MaterialTextView titleText,
            MaterialTextView subtitleText, View separator) {
        // The @NonNull marks are not checked at runtime; each field takes whatever reference the
        // caller passes, so argument order decides which view each field names.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageCard = imageCard;
        this.titleCard = titleCard;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
    }
}
