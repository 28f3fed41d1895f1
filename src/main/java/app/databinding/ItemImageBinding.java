/*
 * Holds the views of the image item layout for data binding. The constructor stores a container
 * and two images passed in by a subclass, then looks up three more views by id on the root. The
 * static inflate methods inflate the image-item layout and return its binding. The first inflate
 * method passes the default binding component to the second, which runs inflateInternal and casts
 * the result.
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

public abstract class ItemImageBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /** The root, the image and the check mark of a share image; found by id. */
    public final ConstraintLayout clRoot;
    public final ImageView ivIcon;
    public final ImageView ivCheck;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount
          , ConstraintLayout container
          , ImageView leftImage
          , ImageView rightImage
        ) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        // findViewById returns null when the inflated layout has no view with that id, so each of
        // these three fields may be null.
        this.clRoot = root.findViewById(pl.lanvovio.dietandtraining.R.id.clRoot);
        this.ivIcon = root.findViewById(pl.lanvovio.dietandtraining.R.id.ivIcon);
        this.ivCheck = root.findViewById(pl.lanvovio.dietandtraining.R.id.ivCheck);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup container
        , boolean attachToParent) {
        // Uses the component set globally through DataBindingUtil, which may be null when none was
        // set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup container
        , boolean attachToParent, Object component) {
        // The cast holds only if the class registered for the image-item layout extends
        // ItemImageBinding.
        return (ItemImageBinding)inflateInternal(inflater, LayoutIds.item_image, container, attachToParent, component);
    }

}
