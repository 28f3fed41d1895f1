/*
 * Shows a SectionItem's title in ListBaseBinding's emptyText view and leaves the recycler to other
 * code. setListModel stores the model in the parent's listModel field and schedules a rebind.
 * executeBindings then reads getNameRes and either sets that string resource and shows the view,
 * or hides the view when there is no title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.generated.BindingIds;
import app.menu.model.SectionItem;

import pl.lanvovio.dietandtraining.R;

/**
 * Binds the item_section layout (one section of the settings menu): the section title, shown only when the section has one, above the list of its items.
 */
public class ItemSectionBinding extends ListBaseBinding {

    @Override
    public void setListModel(@Nullable SectionItem listModel) {
        this.listModel = listModel;
        synchronized (this) {
            // Assigning 1 rather than OR-ing makes no difference here, since 1 is the only bit in
            // use.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    public ItemSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler),
                (android.widget.TextView) root.findViewById(R.id.emptyText));
        setRootTag(root);
        invalidateAll();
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
        // With no model the title is null, and the view is hidden below.
        Integer title = listModel != null ? listModel.getNameRes() : null;
        if (title != null) {
            // The Integer unboxes to int, so this calls setText(int), which resolves the value as
            // a string resource id.
            emptyText.setText(title);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a section without a title takes no space above its
            // list.
            emptyText.setVisibility(View.GONE);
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
        // The model can be given only through setListModel; no variable id is accepted here.
        return false;
    }
}
