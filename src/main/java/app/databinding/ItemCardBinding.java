package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Apart from the card, progress bar, text and container, each field holds a binding object rather
 * than a view.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
    public final MaterialCardView backgroundBtn;
    public final ProgressBar barProgress;
    public final TextView buttonNoAnswer;
    public final CardHeaderBinding containerView;
    public final FrameLayout fragmentMainFl;
    public final ButtonContainerBinding cvBottomAction;
    public final BaseEmptyLinearBinding cvDone;
    public final StatsItemBinding pbDotDetailIndicator;
    public final PreviewCardBinding textView;
    public final CardFooterBinding view;
    public final CardActionsBinding view3;


    /**
     * Parameter names do not match the fields. The assignments below decide the mapping, for
     * example backgroundBtn from finish.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView finish, ProgressBar progressBar, TextView buttonText, CardHeaderBinding frCounter,
                              FrameLayout mainContainer, ButtonContainerBinding actionFrame, BaseEmptyLinearBinding statusCheck, StatsItemBinding centerToolbar, PreviewCardBinding statsCard, CardFooterBinding longText, CardActionsBinding buttonNo) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backgroundBtn = finish;
        this.barProgress = progressBar;
        this.buttonNoAnswer = buttonText;
        this.containerView = frCounter;
        this.fragmentMainFl = mainContainer;
        this.cvBottomAction = actionFrame;
        this.cvDone = statusCheck;
        this.pbDotDetailIndicator = centerToolbar;

        // textView holds a PreviewCardBinding and view holds a CardFooterBinding, despite names
        // that suggest plain views.
        this.textView = statsCard;
        this.view = longText;
        this.view3 = buttonNo;


    }

}
