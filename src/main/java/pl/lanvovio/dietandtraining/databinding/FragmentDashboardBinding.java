/*
 * Wraps a fragment_dashboard view as a data binding with no variables, exposing the view pager, a
 * content frame and the bottom navigation. The public constructor has mapBindings walk the view
 * tree once, filling an array by the slot numbers in sViewsWithIds; the private constructor casts
 * those slots into fields, tags the root and marks it dirty. bind reuses a binding already tagged
 * on the view before building one.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import pl.lanvovio.dietandtraining.R;

/**
 * Binding of layout fragment_dashboard (no variables): the pages, the container for content
 * opened over them, and the bottom navigation.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.fcv_content, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout fcvContent;
    @NonNull
    public final AHBottomNavigation bottomNavigation;

    /**
     * Non-zero means a rebind is pending; starts at -1 and the constructor's invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root in slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, as the layout has no variables.
        super(bindingComponent, root, 0);
        // Each cast fails with ClassCastException if the view under that id is of another type.
        this.viewPager = (ViewPager) bindings[1];
        this.fcvContent = (FrameLayout) bindings[2];
        this.bottomNavigation = (AHBottomNavigation) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root tag is set last so DataBindingUtil.getBinding returns this binding for the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds a view inflated from fragment_dashboard.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        // Reusing a tagged binding avoids mapping the tree twice; a binding of another type is
        // ignored and a new one replaces it.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof FragmentDashboardBinding) {
            return (FragmentDashboardBinding) existing;
        }
        return new FragmentDashboardBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, then requestRebind schedules executeBindings.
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
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
