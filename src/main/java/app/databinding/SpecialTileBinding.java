/*
 * Gives the large special training-category tile typed references to its title, progress bar and
 * list, each found once by id. Both inflate overloads inflate the layout detached, attach the root
 * by hand when that is asked for and a parent exists, and then build the binding through bind with
 * the default component. The binding also keeps a nullable progress value with a plain getter and
 * setter. Setting that value neither changes a view nor requests a rebind.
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
 * Binds the item_training_category_large_special layout: every view with an id, no variables. bind and inflate build it
 * directly from the view; the data-binding mapper builds it through the public constructor.
 */
public class SpecialTileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gesture;
    /**
     * Starts null, and only setProgress changes it.
     */
    @Nullable
    protected Integer progress;

    public SpecialTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires a LinearLayout root and throws ClassCastException otherwise.
        this.rootView = (android.widget.LinearLayout) root;
        this.title = root.findViewById(R.id.title);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.gesture = root.findViewById(R.id.gesture);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SpecialTileBinding bind(@NonNull View view) {
        return new SpecialTileBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static SpecialTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself; the parent gets it below only on request.
        View root = inflater.inflate(R.layout.item_training_category_large_special, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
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

    /**
     * True from the constructor until the scheduled rebind runs executeBindings.
     */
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
        // progress is not handled here either: every id, including one meant for progress, is
        // refused with false.
        return false;
    }

    @Nullable
    public Integer getProgress() {
        return progress;
    }

    public void setProgress(@Nullable Integer progress) {
        // Stores the value only; executeBindings ignores it, so the progress bar shows no change.
        this.progress = progress;
    }

}
