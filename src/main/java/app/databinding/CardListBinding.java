/*
 * Binding holder for the large training-program list item: a card with a photo, header and footer
 * blocks, a list, and title, subtitle, value, unit and footer texts. Callers use inflate with a
 * parent and an attach flag. The short form supplies the default component, and the long form
 * inflates LayoutIds.item_training_program_large_normal through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

public abstract class CardListBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final CardView card;

    public final CustomCropCenteredImageView photo;

    public final LinearLayout header;

    public final LinearLayout footer;

    public final RecyclerView list;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final TextView valueText;

    public final TextView unitText;

    public final MaterialTextView footerText;

    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, CardView card, CustomCropCenteredImageView photo,
        LinearLayout header, LinearLayout footer, RecyclerView list, MaterialTextView titleText,
        MaterialTextView subtitleText, TextView valueText, TextView unitText, MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.photo = photo;
        this.header = header;
        this.footer = footer;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.footerText = footerText;
    }

    /**
     * root supplies the layout params for the inflated view. With attachToRoot true the view is
     * also added to root, and with false the caller adds it later.
     */
    public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id chosen here decides which XML layout this binding wraps. Whatever that
        // layout provides must match the eleven view fields set by the subclass constructor.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_training_program_large_normal, root, attachToRoot, component);
    }
}
