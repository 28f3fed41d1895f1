/*
 * Looks up the retry button by id in the constructor and keeps it in a final field. With no
 * variables, the other overrides only set, report and clear the pending-rebind flag. There is no
 * bind or inflate helper, so instances come only from the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the layout_webview_error layout (the no-connection panel of the web screens): its retry
 * button, no variables.
 */
public class LayoutWebviewErrorBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton retryButton;

    public LayoutWebviewErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Null if the layout lacks this id; nothing checks for that here.
        this.retryButton = root.findViewById(R.id.retryButton);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 and 1 both mean a rebind is pending; only 0 means up to date.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting any variable through the generic API returns
        // false.
        return false;
    }
}
