/*
 * Holds the profile feed card's five views and two bindable variables for a concrete subclass to
 * fill. The views are assigned once in the constructor. The setters are abstract, so the subclass
 * decides how a new value is stored and when it triggers a rebind. The getters here only return
 * the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import health.model.ProfileData;
import pl.lanvovio.dietandtraining.ui.FeedView;

/**
 * Binding of the view_profile_feed layout (the feed card of the profile): its views and the
 * feedItem and listener variables. FeedItemBinding is the implementation.
 */
public abstract class BaseFeedItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView feedImage;
    @NonNull
    public final ImageView feedIcon;
    @NonNull
    public final TextView feedLabel;
    @NonNull
    public final TextView feedTitle;

    /**
     * Protected so the subclass setter can write it. It stays null until setFeedItem stores a
     * value, and getFeedItem returns it as is.
     */
    @Bindable
    protected ProfileData.Defaults mFeedItem;
    @Bindable
    protected FeedView.Companion.Listener mListener1;

    protected BaseFeedItemBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardView, ImageView feedImage, ImageView feedIcon, TextView feedLabel,
            TextView feedTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.feedImage = feedImage;
        this.feedIcon = feedIcon;
        this.feedLabel = feedLabel;
        this.feedTitle = feedTitle;
    }

    public abstract void setFeedItem(@Nullable ProfileData.Defaults feedItem);

    @Nullable
    public ProfileData.Defaults getFeedItem() {
        return mFeedItem;
    }

    /**
     * getListener reads mListener1, so an implementation has to store the listener in that field
     * for the getter to return it.
     */
    public abstract void setListener(@Nullable FeedView.Companion.Listener listener);

    @Nullable
    public FeedView.Companion.Listener getListener() {
        return mListener1;
    }
}
