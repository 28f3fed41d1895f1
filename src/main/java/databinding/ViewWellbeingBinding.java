/*
 * Binds the wellbeing layout: a title and a row of five level views. The public constructor has
 * mapBindings collect the seven id'd views into slots 1–7 and stores them in final fields. It then
 * clears the root's layout tag, tags the root with this binding and schedules a pass. inflate
 * builds the same binding straight from the layout resource. With no variables, a pass only resets
 * the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout view_wellbeing (no variables): the title and the five mood levels, bad to
 * great.
 */
public class ViewWellbeingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed by these entries: slot 0 is the root, and the title, the
        // container and the five levels follow in order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wellbeingTitle, 1);
        sViewsWithIds.put(R.id.wellbeingLevels, 2);
        sViewsWithIds.put(R.id.wellbeingLevel1, 3);
        sViewsWithIds.put(R.id.wellbeingLevel2, 4);
        sViewsWithIds.put(R.id.wellbeingLevel3, 5);
        sViewsWithIds.put(R.id.wellbeingLevel4, 6);
        sViewsWithIds.put(R.id.wellbeingLevel5, 7);
    }

    @NonNull
    public final TextView wellbeingTitle;
    @NonNull
    public final LinearLayout wellbeingLevels;
    @NonNull
    public final TextView wellbeingLevel1;
    @NonNull
    public final TextView wellbeingLevel2;
    @NonNull
    public final TextView wellbeingLevel3;
    @NonNull
    public final TextView wellbeingLevel4;
    @NonNull
    public final TextView wellbeingLevel5;

    /**
     * All bits set at start, so a pass counts as pending until executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ViewWellbeingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped ids. A smaller count would leave the higher slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewWellbeingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the view classes in the layout, or the constructor throws
        // ClassCastException.
        this.wellbeingTitle = (TextView) bindings[1];
        this.wellbeingLevels = (LinearLayout) bindings[2];
        this.wellbeingLevel1 = (TextView) bindings[3];
        this.wellbeingLevel2 = (TextView) bindings[4];
        this.wellbeingLevel3 = (TextView) bindings[5];
        this.wellbeingLevel4 = (TextView) bindings[6];
        this.wellbeingLevel5 = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewWellbeingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Goes through the data-binding inflation path with the default component, so the binding
        // is created through this class's constructor.
        return ViewDataBinding.<ViewWellbeingBinding>inflateInternal(inflater, LayoutIds.view_wellbeing, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing finer to track than whether a pass
            // is due.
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
        // The pass has no views to update, so it only marks the binding as clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
