/*
 * Shows one message row. setMessage, reached directly or through setVariable with the message id,
 * stores the message, marks the binding dirty, notifies listeners and requests a rebind.
 * executeBindings then reads the message under the lock and writes the title, typeface,
 * description and formatted date to the three text views found by id in the constructor.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.BindingIds;
import pl.lanvovio.dietandtraining.R;
import pl.lanvovio.dietandtraining.core.model.Message;

/**
 * Binds the item_message layout (one message of the inbox) to its message variable: title (bold
 * while unread), short description and date.
 */
public class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessageTitle;
    @NonNull
    public final TextView tvMessageDescription;
    @NonNull
    public final TextView tvMessageDate;

    @Nullable
    private Message message;

    public ItemMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.tvMessageTitle = root.findViewById(R.id.tvMessageTitle);
        this.tvMessageDescription = root.findViewById(R.id.tvMessageDescription);
        this.tvMessageDate = root.findViewById(R.id.tvMessageDate);
        setRootTag(root);
        invalidateAll();
    }

    public void setMessage(@Nullable Message message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags = 1;
        }
        notifyPropertyChanged(BindingIds.message);
        super.requestRebind();
    }

    @Nullable
    public Message getMessage() {
        return message;
    }

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        Message message;
        // The message is copied under the same lock that clears the flag. A concurrent setMessage
        // therefore either lands before the copy or marks the binding dirty again afterwards.
        synchronized (this) {
            dirtyFlags = 0;
            message = this.message;
        }
        // With no message, the views are left untouched and keep whatever text and typeface they
        // showed before.
        if (message == null) {
            return;
        }
        tvMessageTitle.setText(message.getTitle());
        // A read message gets Typeface.NORMAL and an unread one gets BOLD. With a null family,
        // Android picks the default typeface for that style.
        tvMessageTitle.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        tvMessageDescription.setText(message.getShortDescription());
        // A null date clears the text; otherwise the message formats its date with the root view's
        // context.
        tvMessageDate.setText(message.getDate() == null ? null : message.getFormatedDate(getRoot().getContext()));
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
        if (BindingIds.message == variableId) {
            setMessage((Message) variable);
            return true;
        }
        return false;
    }
}
