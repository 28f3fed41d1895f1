/*
 * Binding for a card item. Seven views arrive through the protected constructor, and three more
 * are looked up under the root by id, so the same fields can be used with layouts that lack those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /** The program name, image and summary; found by id, null in layouts without them. */
    public final MaterialTextView nameText;
    public final ImageView photo;
    public final MaterialTextView infoText;

    /**
     * Only the seven constructor views are positional arguments. titleText and subtitleText share
     * a type, so their order must match the caller's.
     */
    protected CardItemBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout, CardView card, ImageView iconImage, TextView badgeText,
            MaterialTextView titleText, MaterialTextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        // findViewById searches the root and its descendants and returns the first match, or null
        // when there is none. These lookups run only once, in the constructor, so views added
        // under the root later are not picked up, and callers must null-check these three fields
        // before use.
        this.nameText = _root.findViewById(pl.lanvovio.dietandtraining.R.id.nameText);
        this.photo = _root.findViewById(pl.lanvovio.dietandtraining.R.id.photo);
        this.infoText = _root.findViewById(pl.lanvovio.dietandtraining.R.id.infoText);
    }

}
