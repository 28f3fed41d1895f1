/*
 * Wraps one inflated announcement screen: the constructor finds each view once and keeps it in a
 * final field, then marks the binding dirty so the library schedules a rebind. The dirty flag goes
 * to 1 after invalidateAll and back to 0 after executeBindings, which has no variables to write
 * into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the activity_announcement layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class ActivityAnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final app.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout announcementContainer;

    public ActivityAnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.LinearLayout) root;
        // The included toolbar gets its own binding from DataBindingUtil.bind, cast to
        // ToolbarBinding, so the toolbar's views are reached through that object and not through
        // this one.
        this.toolbar = (app.databinding.ToolbarBinding) DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        this.announcementContainer = root.findViewById(R.id.announcement_container);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAnnouncementBinding bind(@NonNull View view) {
        return new ActivityAnnouncementBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout params. It
        // also returns the layout's own root rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_announcement, parent, false);
        // With attachToParent true but a null parent, the view is built and left detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Starts at -1, but field initializers run before the constructor body, whose invalidateAll
     * sets it to 1.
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
        return false;
    }

}
