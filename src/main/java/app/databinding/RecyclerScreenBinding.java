/*
 * Holds typed references for a screen with a RecyclerView list, a bottom action area, two buttons
 * and several label and value texts. A generated subclass passes the 14 views through the
 * constructor, which stores them. The class has no helpers and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public final LinearLayout boxContainer;
    public final ImageView boxShadowTop;
    public final ConstraintLayout cvBottomAction;
    public final ImageView icon1;
    public final MaterialButton leftAction;
    /**
     * Only the view is held here; setting its adapter and layout manager is up to the code using
     * this binding.
     */
    public final RecyclerView listcard;
    public final MaterialButton optionBtn;

    public final ConstraintLayout qrcodeV;
    public final MaterialTextView subtitleText;
    public final MaterialTextView targetLabel;
    public final MaterialTextView targetValueText;


    public final MaterialTextView titleText;

    public final MaterialTextView wouldYouLikeLabel;
    public final MaterialTextView wouldYouLikeValue;

    /**
     * Fields are filled by position, and three take parameters of other names: boxInteractive
     * fills cvBottomAction, boxesPreview fills qrcodeV and cardRecycler fills listcard. Reordering
     * the subclass call swaps views of the same type without any error.
     */
    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount

            , MaterialButton optionBtn, MaterialButton leftAction, ConstraintLayout boxInteractive
            , ImageView icon1, ImageView boxShadowTop, LinearLayout boxContainer, ConstraintLayout boxesPreview, RecyclerView cardRecycler
            , MaterialTextView subtitleText, MaterialTextView targetValueText, MaterialTextView targetLabel, MaterialTextView titleText, MaterialTextView wouldYouLikeValue, MaterialTextView wouldYouLikeLabel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.optionBtn = optionBtn;
        this.leftAction = leftAction;
        this.cvBottomAction = boxInteractive;

        this.icon1 = icon1;
        this.boxShadowTop = boxShadowTop;
        this.boxContainer = boxContainer;
        this.qrcodeV = boxesPreview;

        this.listcard = cardRecycler;

        this.subtitleText = subtitleText;

        this.targetValueText = targetValueText;
        this.targetLabel = targetLabel;

        this.titleText = titleText;
        this.wouldYouLikeValue = wouldYouLikeValue;
        this.wouldYouLikeLabel = wouldYouLikeLabel;


    }

}
