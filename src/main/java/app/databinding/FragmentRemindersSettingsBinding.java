/*
 * Binds the fragment_reminders_settings layout and owns the included header as a nested binding.
 * Dirty state spans both: invalidateAll marks this flag and the header's, hasPendingBindings
 * reports either one, and executeBindings clears the flag and then runs the header's bindings. The
 * other views are found by id once, in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the fragment_reminders_settings layout: the toolbar it includes, the on/off switch, the
 * autostart hints, the notifications-blocked notice and the list of weekday times. No variables.
 */
public class FragmentRemindersSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding header;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView tvNotificationsDisabled;
    @NonNull
    public final TextView tvListTitle;
    @NonNull
    public final RecyclerView list;

    public FragmentRemindersSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The header is built directly from its included view with the same component, not through
        // DataBindingUtil.
        this.header = new ToolbarBinding2(bindingComponent, root.findViewById(R.id.header));
        this.toggle = root.findViewById(R.id.toggle);
        this.titleText = root.findViewById(R.id.titleText);
        this.textOne = root.findViewById(R.id.textOne);
        this.tvNotificationsDisabled = root.findViewById(R.id.tvNotificationsDisabled);
        this.tvListTitle = root.findViewById(R.id.tvListTitle);
        this.list = root.findViewById(R.id.list);
        // Marks the header as contained here, so its rebind requests go through this binding.
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Offers no inflate overload; callers pass an already inflated root.
     */
    @NonNull
    public static FragmentRemindersSettingsBinding bind(@NonNull View view) {
        return new FragmentRemindersSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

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
        // Runs the header's pending bindings after this binding's, which is the only visible work
        // a rebind does.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flag is clear, so a clean parent can still report
        // pending work from the header.
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The header is invalidated before the rebind is requested, so the next pass reruns its
        // bindings too.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
