/*
 * Binds an ExampleTrainingDay model to a card. The model's image goes to a TopCropImageView, its
 * program name to the title, a pluralized exercise count to the subtitle and its name to a badge
 * text. setModel, called directly or through setVariable, stores the model, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings recomputes and writes all four
 * views whenever either bit is set. A null model gives null texts, a null image value and a count
 * of 0 for the plural.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.BindingIds;
import app.generated.PluralIds;
import app.generated.ViewIds;
import app.text.BindingAdapters;
import training.ExampleTrainingDay;
import pl.lanvovio.dietandtraining.ui.components.image.TopCropImageView;

public class TopCropCardBinding extends TopCropItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are views found by id; slots 1 to 4 are the tagged views that
        // executeBindings writes to, and slot 0 is the CardView root.
        sViewsWithIds.put(ViewIds.gradientView, 5);
        sViewsWithIds.put(ViewIds.cardIcon, 6);
        sViewsWithIds.put(ViewIds.cardLabelText, 7);
        sViewsWithIds.put(ViewIds.overlayView, 8);
    }
    private final CardView cardView;
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TopCropCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setModel((ExampleTrainingDay) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable belongs elsewhere.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ExampleTrainingDay Value) {
        this.model = Value;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setModel that arrives during the pass
            // from being lost; it sets a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExampleTrainingDay model = this.model;
        String title;
        String image;
        String name;
        String exercisesText;
        // 0x3 covers a model change or a full rebind; both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {
            int exercisesCount;
            if (model != null) {
                title = model.getProgramName();
                image = model.getImage();
                name = model.getName();
                exercisesCount = model.getExercisesCount();
            } else {
                title = null;
                image = null;
                name = null;
                // A null model still yields a count of 0, so the subtitle shows the zero-quantity
                // plural form instead of staying empty.
                exercisesCount = 0;
            }
            Resources resources = subtitleText.getResources();
            int pluralsId = PluralIds.exercises;
            resources.getQuantityString(pluralsId, exercisesCount, Integer.valueOf(exercisesCount));
            // The count both chooses the quantity form and fills the format argument. For example,
            // 3 selects the form for 3 and formats it with 3; which form that is depends on the
            // locale's plural rules.
            exercisesText = subtitleText.getResources().getQuantityString(pluralsId, exercisesCount, Integer.valueOf(exercisesCount));
        } else {
            exercisesText = null;
            title = null;
            image = null;
            name = null;
        }
        // Uses the same mask as the computation, so views are written only in passes that produced
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image string goes to the adapter as-is and is null when the model is null; the
            // third argument is null.
            BindingAdapters.loadImage(this.topCropImage, image, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, exercisesText);
            TextViewBindingAdapter.setText(this.badgeText, name);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TopCropCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The id-found views at
        // slots 6, 7, 8 and 5 are interleaved with the tagged views at slots 1 to 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (TopCropImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (View) bindings[8], (View) bindings[5]
        );
        this.topCropImage.setTag(null);
        // The CardView root from slot 0 is kept here, only so its tag can be cleared.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, which fills all four views.
        invalidateAll();
    }

}
