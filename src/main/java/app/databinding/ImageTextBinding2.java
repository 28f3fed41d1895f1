package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import achievement.AchievementModel;

/**
 * The imageSource field is kept for subclasses and is not assigned in this class.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView image;

    public final TextView text;

    protected AchievementModel imageSource;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image, TextView text ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

}
