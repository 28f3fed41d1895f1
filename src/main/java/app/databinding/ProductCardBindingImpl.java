/*
 * Binds a card that shows bottle, glass and goal amounts from a WaterIntake and routes three
 * clicks to a HydrationView2 item. Setting item or progress stores the value, sets a dirty bit,
 * notifies observers and requests a rebind. executeBindings then formats the three texts and, on
 * an invalidating pass, attaches the click listeners. Each ActionClickListener calls back into
 * onClick with its own id. Views come from an array of root views through mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.BindingIds;
import app.R;
import app.hydration.WaterIntake;
import listener.ActionClickListener;
import ui.hydration.HydrationView2;

public class ProductCardBindingImpl extends TrainingDetailBinding implements ActionClickListener.ActionClickHandler {

    private static final ViewDataBinding.IncludedLayouts bindingSentinel = null;
    /**
     * Maps view ids to slots 7 to 26. Slots 0 to 6 are filled by mapBindings from views tagged for
     * binding, not from this table.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_edit_fl, 7);
        VIEW_IDS.put(R.id.top_indicators, 8);
        VIEW_IDS.put(R.id.qrcodeV, 9);
        VIEW_IDS.put(R.id.qrcodeIV, 10);
        VIEW_IDS.put(R.id.controlLayout, 11);
        VIEW_IDS.put(R.id.editLayout, 12);
        VIEW_IDS.put(R.id.secondLine, 13);
        VIEW_IDS.put(R.id.thirdLine, 14);
        VIEW_IDS.put(R.id.secondCG, 15);
        VIEW_IDS.put(R.id.guideline, 16);
        VIEW_IDS.put(R.id.thirdCG, 17);
        VIEW_IDS.put(R.id.header_container, 18);
        VIEW_IDS.put(R.id.headerV, 19);
        VIEW_IDS.put(R.id.headerIndicators, 20);
        VIEW_IDS.put(R.id.targetV, 21);
        VIEW_IDS.put(R.id.priceV, 22);
        VIEW_IDS.put(R.id.signLayout, 23);
        VIEW_IDS.put(R.id.logo_container, 24);
        VIEW_IDS.put(R.id.progressOverlay, 25);
        VIEW_IDS.put(R.id.BottomProgress, 26);
    }


    /**
     * Bit 0x1 marks a changed item, 0x2 a changed progress and 0x4 a full invalidation. The -1
     * start is replaced by invalidateAll before the first pass runs.
     */
    private long pendingFlags = -1L;

    /**
     * Final and created once in the constructor. Each listener carries the id that onClick
     * switches on: first is 1, second is 2, third is 3.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;

    public ProductCardBindingImpl(DataBindingComponent component, View[] views) {
        // 27 is the slot count, covering indexes 0 to 26.
        this(component, views, mapBindings(component, views, 27, bindingSentinel, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int viewId, Object obj) {

        // An item id stores the value and returns at once, a progress id falls through to the
        // final return true, and any other id returns false so the caller knows it was not
        // handled.
        if (BindingIds.item == viewId) {
            setItem((HydrationView2) obj);
            return true;
        } else if (BindingIds.progress == viewId) {
            this.setProgress((WaterIntake) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProgress(WaterIntake value) {
        this.progress = value;
        synchronized (this) {
            // Example: after construction the flags are 0x4. A later setProgress makes them 0x6,
            // so the next pass sets both the texts and the listeners.
            this.pendingFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.progress);
        super.requestRebind();
    }

    @Override
    public void setItem(HydrationView2 venue) {
        this.item = venue;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, because onClick reads item only when a
            // click happens. A new item therefore needs no view update.
            this.pendingFlags |= 1;
        }
        this.notifyPropertyChanged(BindingIds.item);

        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View argument) {
        boolean hasItem;
        // Ids map through the listener fields: secondaryButton has id 1 and calls onReset,
        // primaryButton has id 2 and calls onDecrease, and valueThree has id 3 and calls
        // onIncrease. A click while item is null does nothing.
        switch (sourceId) {
            case 1:
                hasItem = item != null;
                if (hasItem) {

                    item.onReset();
                }
                break;
            case 2:

                hasItem = item != null;
                if (hasItem) {

                    item.onDecrease();
                }
                break;
            case 3:
                hasItem = item != null;
                if (hasItem) {

                    item.onIncrease();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String glassText = null;
        String goalText = null;
        WaterIntake progress = this.progress;
        String bottleText = null;
        // Runs when progress changed (0x2) or after invalidateAll (0x4). Example: flags 0x2 give
        // 0x2 & 6 = 2, so the texts update.
        if ((flags & 6) != 0) {
            int glassAmount = 0;
            int goal = 0;
            String unit = null;
            int bottleAmount = 0;
            // With a null progress, the amounts stay 0 and unit stays null, and these are still
            // formatted into the strings.
            if (progress != null) {
                goal = progress.getGoal();
                glassAmount = progress.getGlassAmount();
                bottleAmount = progress.getBottleAmount();
                unit = progress.getUnit();
            }

            // amount_with_unit takes an int and the unit and serves both the glass and the bottle
            // text; goal_with_unit formats the goal the same way.
            glassText = secondaryButton.getResources().getString(R.string.amount_with_unit, glassAmount, unit);
            goalText = valueOne.getResources().getString(R.string.goal_with_unit, goal, unit);
            bottleText = primaryButton.getResources().getString(R.string.amount_with_unit, bottleAmount, unit);
        }

        // Listeners are attached only on an invalidating pass. A pass with only 0x2 set gives 0x2
        // & 4 = 0 and leaves them in place.
        if ((flags & 4) != 0) {


            this.primaryButton.setOnClickListener(secondClickListener);
            this.secondaryButton.setOnClickListener(firstClickListener);
            this.valueThree.setOnClickListener(thirdClickListener);
        }
        if ((flags & 6) != 0) {


            TextViewBindingAdapter.setText(this.primaryButton, bottleText);
            TextViewBindingAdapter.setText(this.secondaryButton, glassText);
            TextViewBindingAdapter.setText(this.valueOne, goalText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which selects both the listener block and the text block
            // on the next pass.
            this.pendingFlags = 0x4L;
        }
        super.requestRebind();
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // super receives the first root view and the 27 slots cast by position. The types must
        // match each slot's view, or the cast throws a ClassCastException.
        super(bindingComponent, root[0], 0, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[8], (CardView) bindings[23]
                , (CardView) bindings[22], (MaterialCardView) bindings[2], (FrameLayout) bindings[18], (Guideline) bindings[16], (ImageView) bindings[17], (MaterialTextView) bindings[24], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[10]
                , (LinearLayout) bindings[19], (ProgressBar) bindings[26], (TextView) bindings[0], (TickerView) bindings[20], (TextView) bindings[3], (TextView) bindings[21], (TextView) bindings[6]
                , (FrameLayout) bindings[25], (View) bindings[13], (View) bindings[14]);

        // Clears the view tags left from mapping on the views this binding works with.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.featuredCard.setTag(null);
        this.captionView.setTag(null);
        this.valueOne.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so that its pass finds the listeners set. The ids 1 to 3
        // must stay in step with the cases in onClick.
        secondClickListener = new ActionClickListener(this, 2);
        thirdClickListener = new ActionClickListener(this, 3);
        firstClickListener = new ActionClickListener(this, 1);
        invalidateAll();
    }
}
