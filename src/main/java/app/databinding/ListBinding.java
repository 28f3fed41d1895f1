/*
 * Holds a RecyclerView and a MaterialTextView from a list layout as public final fields, set once
 * by the protected constructor after ViewDataBinding is initialised; it adds no behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final MaterialTextView emptyText;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemList, MaterialTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
