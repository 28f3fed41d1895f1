/*
 * Collects a search bar's views into public final fields: an EditText, two TextViews, two
 * ImageViews and a plain View. The protected constructor assigns them in parameter order. The two
 * ImageViews share a type, as do the two TextViews, so only that order keeps each pair apart.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText queryInput;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearIcon;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, EditText queryInput, TextView hintText, View divider,
            ImageView searchIcon, ImageView clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.queryInput = queryInput;
        this.hintText = hintText;
        this.divider = divider;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
    }
}
