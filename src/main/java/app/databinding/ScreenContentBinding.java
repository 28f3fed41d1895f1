/*
 * Binds a screen layout of a root ConstraintLayout and eight id-mapped views to the fields of
 * ScreenBaseBinding. The public constructor has mapBindings fill a nine-slot array, with slot 0
 * for the root and slots 1 to 8 as sViewsWithIds assigns them. The private constructor casts the
 * slots in ScreenBaseBinding parameter order and keeps the root in mboundView0. No variables
 * exist, so invalidateAll sets a dirty bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class ScreenContentBinding extends ScreenBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.screenContentLayout, 1);
        sViewsWithIds.put(ViewIds.screenSubtitleText, 2);
        sViewsWithIds.put(ViewIds.screenTitleText, 3);
        sViewsWithIds.put(ViewIds.screenList, 4);
        sViewsWithIds.put(ViewIds.screenButton, 5);
        sViewsWithIds.put(ViewIds.screenContainer, 6);
        sViewsWithIds.put(ViewIds.screenCaption, 7);
        sViewsWithIds.put(ViewIds.screenLabel, 8);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ScreenContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the array length: the root plus the eight mapped ids at slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScreenContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ScreenBaseBinding parameter order, not id order. For example,
        // screenTitleText at slot 3 becomes tvEmailLabel, screenSubtitleText at slot 2 becomes
        // tvEmail, and screenLabel at slot 8 becomes label.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        // Slot 0 has no ScreenBaseBinding field, so the root is kept here so its tag can be
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
