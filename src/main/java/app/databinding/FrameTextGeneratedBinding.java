/*
 * Holds the day and time text views of a weekday reminder row and creates the concrete binding
 * through DataBindingUtil, which picks the class from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;

/**
 * Binding of the item_reminders_settings layout (one weekday row of the reminder settings): the
 * day name and its reminder time. FrameTextBinding is the implementation.
 */
public abstract class FrameTextGeneratedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvDay;
    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Takes two views already resolved by the subclass, so this class does no lookups of its own.
     */
    protected FrameTextGeneratedBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView tvDay, AppCompatTextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvDay = tvDay;
        this.tvTime = tvTime;
    }

    @NonNull
    public static FrameTextGeneratedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type, so the mapper must return a subclass of it for this
        // layout.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_reminders_settings, parent, attachToParent);
    }
}
