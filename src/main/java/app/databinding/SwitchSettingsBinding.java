/*
 * Binds a settings layout of a root LinearLayout and nine id-mapped views, among them two
 * SwitchMaterial views and five MaterialTextViews. The public constructor has mapBindings fill a
 * ten-slot array, with slot 0 for the root and slots 1 to 9 as sViewsWithIds assigns them. The
 * private constructor casts the slots in superclass parameter order and keeps the root in
 * mboundView0. No variables exist, so invalidateAll sets a dirty bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.generated.ViewIds;

public class SwitchSettingsBinding extends SwitchSettingsGeneratedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.settingsDivider, 1);
        sViewsWithIds.put(ViewIds.settingsHeaderText, 2);
        sViewsWithIds.put(ViewIds.settingsOptionsLayout, 3);
        sViewsWithIds.put(ViewIds.firstOptionTitle, 4);
        sViewsWithIds.put(ViewIds.firstOptionDescription, 5);
        sViewsWithIds.put(ViewIds.firstOptionSwitch, 6);
        sViewsWithIds.put(ViewIds.secondOptionTitle, 7);
        sViewsWithIds.put(ViewIds.secondOptionDescription, 8);
        sViewsWithIds.put(ViewIds.secondOptionSwitch, 9);
    }

    // bit flags of pending bindings
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the array length: the root plus nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: firstOptionSwitch at slot 6
        // is third and secondOptionSwitch at slot 9 is fourth. The five text views come last, in
        // slot order 2, 4, 5, 7, 8.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[3]
            , (SwitchMaterial) bindings[6]
            , (SwitchMaterial) bindings[9]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            );
        // The superclass takes no slot 0, so the root is held here so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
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
