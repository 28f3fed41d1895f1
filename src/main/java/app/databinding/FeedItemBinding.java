/*
 * Binds a feed card: it finds the card's views, routes clicks on the card to a listener, and takes
 * the feed item and the listener as binding variables. setVariable dispatches on the variable id
 * to the two setters. The click listener object is created once in the constructor and attached to
 * the card during the first executeBindings. On each click, onClick reads whichever listener is
 * current at that moment, so replacing the listener needs no reattachment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.generated.BindingIds;

public class FeedItemBinding extends app.databinding.BaseFeedItemBinding implements app.callback.Handler.Click {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (the card) have no entry, so
        // mapBindings finds them by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.generated.ViewIds.feedTitle, 2);
        sViewsWithIds.put(app.generated.ViewIds.feedImage, 3);
        sViewsWithIds.put(app.generated.ViewIds.feedLabel, 4);
        sViewsWithIds.put(app.generated.ViewIds.feedIcon, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mCardLayout;
    private final android.view.View.OnClickListener mListener;

    public FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // This tag and the root's tag are cleared once mapBindings has used them to find the two
        // views.
        this.cardView.setTag(null);
        this.mCardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mCardLayout.setTag(null);
        setRootTag(root);
        // Built with this binding as its Click target and source id 1. onClick ignores the id, so
        // any click it forwards takes the same path.
        mListener = new app.callback.Handler(this, 1);
        // Sets 0x4, the all-views bit, so the first executeBindings attaches the click listener to
        // the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException here instead of returning false.
        if (app.generated.BindingIds.feedItem == variableId) {
            setFeedItem((health.model.ProfileData.Defaults) variable);
        }
        else if (app.generated.BindingIds.listener == variableId) {
            setListener((pl.lanvovio.dietandtraining.ui.FeedView.Companion.Listener) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout took no variable
            // by that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedItem(health.model.ProfileData.Defaults FeedItem) {
        this.mFeedItem = FeedItem;
    }
    @Override
    public void setListener(pl.lanvovio.dietandtraining.ui.FeedView.Companion.Listener Listener) {
        this.mListener1 = Listener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot slip in between that read and that clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the all-views bit does view work. A listener change alone (0x2) needs none, because
        // onClick reads mListener1 when a click happens. For example, flags of 0x2 after
        // setListener skip this block, while the first pass with 0x4 runs it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mListener);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        pl.lanvovio.dietandtraining.ui.FeedView.Companion.Listener listener1 = mListener1;


        // With no listener set, the click does nothing.
        if ((listener1) != (null)) {
            listener1.onFeedAction();
        }
    }
    // 0x2L: listener changed, 0x4L: all views need binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
