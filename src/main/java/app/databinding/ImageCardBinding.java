/*
 * Gives typed access to the card layout and image of the image_card layout and creates the binding
 * by inflation. Both inflate overloads end in ViewDataBinding.inflateInternal with the image_card
 * id, and attachToRoot decides whether the new tree is added to root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ConstraintLayout cardLayout;

    public final ImageView cardImage;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cardLayout, ImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
    }

    
        /**
         * Supplies DataBindingUtil's default component so callers need not pass one.
         */
        public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ImageCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.image_card, root, attachToRoot, component);
        }
    }
