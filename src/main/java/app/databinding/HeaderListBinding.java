/*
 * Binding holder for a list screen with a header, a recycler, an empty-state text and a toolbar.
 * The header and the toolbar are bindings of included layouts, not plain views. bind uses the
 * default component, and bindWith maps an inflated view through LayoutIds.header_list and casts
 * the result.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class HeaderListBinding extends ViewDataBinding {

    /**
     * Typed as ItemActionBinding. HeaderListBindingImpl fills it from the slot of the included
     * layout_network_error layout.
     */
    public final ItemActionBinding header;

    public final RecyclerView recycler;

    public final MaterialTextView emptyText;

    public final ToolbarBinding toolbar;

    protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemActionBinding header, RecyclerView recycler, MaterialTextView emptyText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public static HeaderListBinding bind(View root) {
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderListBinding bindWith(View root,
        Object component) {
        // A view whose layout id maps to a different binding class makes this cast throw
        // ClassCastException.
        return (HeaderListBinding) bind(component, root, LayoutIds.header_list);
    }
}
