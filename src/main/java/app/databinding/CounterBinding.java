/*
 * Binds a menu item to a button that shows the item's icon and title, and to a counter badge that
 * shows the item's selection count. setViewModel stores the item, sets dirty bit 0x1 and requests
 * a rebind. invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock,
 * reads the icon, title and selection when either bit is set, and pushes them to the views. The
 * handler is only stored in presenter and never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.BindingAdapters;
import app.menu.model.MenuItem2;
import app.generated.BindingIds;
import app.sections.ButtonDrawableHelper;
import app.settings.SettingsFragment;

public class CounterBinding extends ButtonRelativeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout root;
    // variables
    private long mDirtyFlags = -1L;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the frame root in 0, the button in 1, the badge layout in 2 and the counter
        // text in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                );
        this.button.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, kept apart from the view model's 0x1.
                // executeBindings tests the mask 0x5, so either bit refreshes all four views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids this layout does not use return false, so the caller can tell the variable was
            // not accepted.
            if (BindingIds.viewModel == variableId) {
                setViewModel((MenuItem2) variable);
            }
            else if (BindingIds.handler == variableId) {
                // The handler is stored without setting a dirty bit or requesting a rebind,
                // because executeBindings never reads presenter.
                setHandler((SettingsFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(MenuItem2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    public void setHandler(SettingsFragment Handler) {
        this.presenter = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a setter that runs during
        // binding marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItem2 viewModel = this.viewModel;
        int viewModelTitleRes = 0;
        String stringViewModelSelection = null;
        boolean viewModelSelection = false;
        int viewModelSelection2 = 0;
        Integer viewModelIconRes = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model, the icon stays null, the title resource stays 0 and the
                // count stays 0, so the badge text becomes "0" and the badge is hidden.
                if (viewModel != null) {
                    viewModelIconRes = viewModel.getIconRes();
                    viewModelTitleRes = viewModel.getTitleRes();
                    viewModelSelection2 = viewModel.getSelection();
                }


            // Example: a selection of 3 gives the text "3" and a visible badge, while -1 gives the
            // text "-1" and a hidden badge.
            stringViewModelSelection = String.valueOf(viewModelSelection2);
            // the counter badge is shown only for a positive selection
            viewModelSelection = (viewModelSelection2 > 0);
        }
        // The values computed above are meaningful only under the same mask, so the views are
        // updated under that same test.
        if ((dirtyFlags & 0x5L) != 0) {

            ButtonDrawableHelper.setLeadingIcon(this.button, viewModelIconRes);
            BindingAdapters.setTextRes(this.button, viewModelTitleRes);
            BindingAdapters.setVisible(this.relativeLayout, viewModelSelection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringViewModelSelection);
        }
    }
}
