/*
 * Keeps final references to a card header layout's root ConstraintLayout, a MaterialCardView, an
 * inner ConstraintLayout, an icon and a title text, which a subclass fills once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The parameter order (rootLayout, card, iconImage, contentLayout, titleText) differs from the
     * field order. Both ConstraintLayout arguments share a type, so passing them swapped compiles
     * without error.
     */
    protected CardHeaderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout, MaterialCardView card, ImageView iconImage,
            ConstraintLayout contentLayout, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

}
