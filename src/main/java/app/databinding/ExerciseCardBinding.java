/*
 * Binds an exercise entry to a card by putting its image URL into a crop-centered image view and
 * its name into a text view. setExercise stores the entry in the inherited field adapter, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings copies and clears
 * the flags, and when either bit under the mask 0x3 is set, it reads the image and name and
 * applies them. The remaining views are only looked up by id and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;
import app.generated.BindingIds;
import app.generated.ViewIds;
import training.ExampleTrainingDay;

public class ExerciseCardBinding extends CropImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 3 to 10. Slots 0 to 2 are the tagged views that carry binding
        // expressions: the root, the image and the name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.exJumpLoad, 3);
        sViewsWithIds.put(ViewIds.extension_guide_txt, 4);
        sViewsWithIds.put(ViewIds.extension_video_layout, 5);
        sViewsWithIds.put(ViewIds.extension_video_view, 6);
        sViewsWithIds.put(ViewIds.relativeLayoutImage, 7);
        sViewsWithIds.put(ViewIds.list_activity_recycle2_view, 8);
        sViewsWithIds.put(ViewIds.recycler, 9);
        sViewsWithIds.put(ViewIds.top_divider, 10);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ExerciseCardBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots are needed: three tagged views plus eight views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExerciseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[3]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[6]
                , (CustomCropCenteredImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (View) bindings[10]
                , (View) bindings[4]
                );
        // Only the three views with binding expressions have their tags cleared; the views found
        // by id keep theirs.
        this.constraintLayout.setTag(null);
        this.imageCropView.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            // The cast throws ClassCastException if the value is not an ExampleTrainingDay; a null
            // value is accepted.
            setExercise((ExampleTrainingDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExercise(ExampleTrainingDay Exercise) {
        this.adapter = Exercise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String adapterImage = null;
        String adapterName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExampleTrainingDay adapter = this.adapter;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves both values null, so loadImage receives a null image and the
                // name text is cleared.
                if (adapter != null) {
                    adapterImage = adapter.getImage();
                    adapterName = adapter.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageCropView, adapterImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, adapterName);
        }
    }
}
