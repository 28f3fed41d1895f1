/*
 * Binds fragment_web_view by finding each view by id and wraps its two included layouts in their
 * own bindings. A ToolbarBinding2 is built on the toolbarBinding view and a
 * LayoutWebviewErrorBinding on the noInternetLayout view. Both are registered as contained
 * bindings, and every pass on this binding is also applied to them. invalidateAll invalidates each
 * child before scheduling one rebind, and hasPendingBindings is true while either child is dirty.
 * executeBindings runs the children's pending bindings after clearing its own flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.LayoutWebviewErrorBinding;
import im.delight.android.webview.AdvancedWebView;
import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_web_view layout: the toolbar and no-connection panel it includes, the web
 * view, its progress bar and the URL preview line. No variables.
 */
public class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView urlPreview;
    @NonNull
    public final FrameLayout transitionRoot;
    @NonNull
    public final AdvancedWebView webView;
    @NonNull
    public final LayoutWebviewErrorBinding noInternetLayout;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The field is typed as ToolbarBinding, but the instance built here is ToolbarBinding2,
        // created directly on the included view found by id.
        this.toolbarBinding = new ToolbarBinding2(bindingComponent, root.findViewById(R.id.toolbarBinding));
        this.progressBar = root.findViewById(R.id.progressBar);
        this.urlPreview = root.findViewById(R.id.urlPreview);
        this.transitionRoot = root.findViewById(R.id.transitionRoot);
        this.webView = root.findViewById(R.id.webView);
        this.noInternetLayout = new LayoutWebviewErrorBinding(bindingComponent, root.findViewById(R.id.noInternetLayout));
        // Contained registration makes both children route their rebind requests through this
        // binding.
        setContainedBinding(toolbarBinding);
        setContainedBinding(noInternetLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Non-zero means this binding's own pass is pending; the children keep separate flags.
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
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(noInternetLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this binding's lock; the error panel is only asked when the toolbar has
        // nothing pending.
        return toolbarBinding.hasPendingBindings() || noInternetLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbarBinding.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
