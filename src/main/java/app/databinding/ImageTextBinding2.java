package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import achievement.AchievementModel;

/**
 * The data field is kept for subclasses and is not assigned in this class.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView img;

    public final TextView txtTitle;

    protected AchievementModel data;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView img, TextView txtTitle ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.txtTitle = txtTitle;
    }

}
