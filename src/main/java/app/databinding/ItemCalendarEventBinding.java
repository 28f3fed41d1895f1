/*
 * Binds a calendar event row with an icon and seven text views, handing them to
 * ItemTextsBaseBinding; it has no variables. mapBindings walks the view tree once into a nine-slot
 * array, placing views by sViewsWithIds. This binding sets no view content: setVariable rejects
 * every id and executeBindings only clears the dirty flag, so the views keep their inflated
 * content unless written through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout item_calendar_event (no variables): the views with ids, looked up once.
 */
public class ItemCalendarEventBinding extends ItemTextsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon takes slot 1 and textOne to textSeven take slots 2 to 8. Slot 0 is the root,
        // which gives the count of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.textOne, 2);
        sViewsWithIds.put(R.id.textTwo, 3);
        sViewsWithIds.put(R.id.textThree, 4);
        sViewsWithIds.put(R.id.textFour, 5);
        sViewsWithIds.put(R.id.textFive, 6);
        sViewsWithIds.put(R.id.textSix, 7);
        sViewsWithIds.put(R.id.textSeven, 8);
    }

    /**
     * -1 makes the binding count as pending from the start; invalidateAll then narrows the flags
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCalendarEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCalendarEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts need the icon to be an ImageView and the texts to be TextViews. Any other view
        // type there throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
