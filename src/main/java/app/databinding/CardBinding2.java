/*
 * Abstract binding holder for a card layout with a photo, container, list, three texts and a
 * divider. The constructor stores the views that a subclass passes in. It then looks up two more
 * views by id under the root view, so those two fields come from the inflated tree and not from
 * the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

public abstract class CardBinding2 extends ViewDataBinding {

    public final ConstraintLayout root;

    public final CardView card;

    public final CustomCropCenteredImageView photo;

    public final LinearLayout container;

    public final RecyclerView list;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView footerText;

    public final View divider;
    /** The program's image; found by id, null in layouts without one. */
    public final android.widget.ImageView ivProgram;
    /** Marks the active program; found by id, null in layouts without one. */
    public final MaterialTextView tvActiveProgramLabel;

    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, CardView card, CustomCropCenteredImageView photo,
        LinearLayout container, RecyclerView list, MaterialTextView titleText, MaterialTextView subtitleText,
        MaterialTextView footerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.photo = photo;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
        // findViewById infers its return type from the field. If a view with this id exists but is
        // not an ImageView, construction fails with ClassCastException.
        this.ivProgram = _root.findViewById(pl.lanvovio.dietandtraining.R.id.ivProgram);
        // The same lookup applies here, so any view under this id must be a MaterialTextView. When
        // the layout has no such id, the field stays null.
        this.tvActiveProgramLabel = _root.findViewById(pl.lanvovio.dietandtraining.R.id.tvActiveProgramLabel);
    }
}
