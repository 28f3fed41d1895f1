package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

/**
 * The only member is a nested ContentLayoutInnerBinding, so every view of this layout is reached through
 * content.
 */
public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final ContentLayoutInnerBinding content;
    
    protected ContentLayoutBinding(Object component, View view, int b, ContentLayoutInnerBinding content) {
        super(component, view, b);
        
        this.content = content;
    }

    /**
     * Wraps an existing content_layout view using the default component.
     */
    public static ContentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ContentLayoutBinding bind(View view, Object component) {
        return (ContentLayoutBinding) bind(component, view, LayoutIds.content_layout);
    }
}
