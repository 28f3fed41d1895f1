/*
 * Gives typed access to the views of the card_list layout: a card with an image, a badge row, a
 * RecyclerView, three text views and a divider. The inflate overloads are the entry point: the
 * short one supplies the default component and the long one inflates the layout through
 * ViewDataBinding. The binding that comes back is an instance of this type with every field
 * already set by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class CardListBinding2 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final CardView card;
    public final ImageView image;
    public final LinearLayout badgeLayout;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;
    public final View divider;
    
    protected CardListBinding2(Object component, View view, int b, 
            ConstraintLayout root, CardView card, ImageView image, 
            LinearLayout badgeLayout, RecyclerView recyclerView, 
            MaterialTextView titleText, MaterialTextView subtitleText, 
            MaterialTextView footerText, View divider) {
        super(component, view, b);
        
        this.root = root;
        this.card = card;
        this.image = image;
        this.badgeLayout = badgeLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
     * been set.
     */
    public static CardListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardListBinding2 inflate(LayoutInflater inflater, ViewGroup root, 
                                           boolean attach, Object component) {
        // Inflates card_list with root as the parent, attaching only when attach is true, and
        // returns the binding created for that layout.
        return inflateInternal(inflater, LayoutIds.card_list, root, attach, component);
    }
}
