package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data-binding mapper builds for the activity_announcement layout; the views are those of
 * app.databinding.ActivityAnnouncementBinding.
 */
public class ToolbarContainerBinding extends app.databinding.ActivityAnnouncementBinding {

    public ToolbarContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
