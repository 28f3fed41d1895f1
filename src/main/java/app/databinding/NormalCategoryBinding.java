package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * A program category row: its title, a progress bar for the scroll position and the horizontal
 * list of programs. The progress variable holds the program count.
 */
public abstract class NormalCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView gesture;
    @NonNull
    public final MaterialTextView title;

    @Nullable
    protected Integer progress;

    protected NormalCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, RecyclerView gesture, MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.gesture = gesture;
        this.title = title;
    }

    @Nullable
    public Integer getProgress() {
        return progress;
    }

    public abstract void setProgress(@Nullable Integer progress);
}
