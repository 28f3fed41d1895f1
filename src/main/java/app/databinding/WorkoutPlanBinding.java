/*
 * Binds a Workout to a detail screen. It sets the image, name, subtitle, duration, active seconds
 * and exercise count with a plural label; it shows or hides the exercise-group sections, the done
 * and not-done views and the buttons row; and it drives two included layouts. setPlan stores the
 * workout and sets bit 0x4. invalidateAll sets 0x8 and also invalidates both included bindings.
 * executeBindings recomputes every value under the mask 0xc and then runs the included bindings'
 * pending work. hasPendingBindings is true if this binding or either include has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons;
import app.generated.BindingIds;
import app.generated.LayoutIds;
import app.generated.PluralIds;
import app.generated.ViewIds;
import app.training2.ExerciseGroup;
import app.training2.Workout;

public class WorkoutPlanBinding extends WorkoutDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots. The root in slot 0 includes layout_network_error at slot 15 and layout_error
        // at slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[] {"layout_network_error", "layout_error"},
                new int[] {15, 16},
                new int[] {LayoutIds.layout_network_error, LayoutIds.layout_error});
        // Slots 14 and 17 to 22 are found by id; the remaining slots are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.number, 14);
        sViewsWithIds.put(ViewIds.info, 17);
        sViewsWithIds.put(ViewIds.labels, 18);
        sViewsWithIds.put(ViewIds.spaceOne, 19);
        sViewsWithIds.put(ViewIds.spaceTwo, 20);
        sViewsWithIds.put(ViewIds.labelOne, 21);
        sViewsWithIds.put(ViewIds.recycler, 22);
    }
    // variables
    private long mDirtyFlags = -1L;

    public WorkoutPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WorkoutPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two included bindings. Each cast must match the real class of the view
        // in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (WorkoutButtons) bindings[13]
                , (WorkoutButtons) bindings[19]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[12]
                , (View) bindings[11]
                , (ErrorBinding) bindings[16]
                , (CustomCropCenteredImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (ItemActionBinding) bindings[15]
                , (NestedScrollView) bindings[17]
                , (View) bindings[14]
                , (RecyclerView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[18]
                );
        this.buttonsFirst.setTag(null);
        this.constraintFirst.setTag(null);
        this.constraintSecond.setTag(null);
        this.viewFirst.setTag(null);
        this.viewSecond.setTag(null);
        // Both included bindings are linked as children, so their rebind requests go through this
        // binding.
        setContainedBinding(this.infoSection);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.sectionHeader);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-rebind bit 0x8. Together with setPlan's 0x4 it makes up the mask 0xc
            // tested in executeBindings.
            mDirtyFlags = 8;
        }
        sectionHeader.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setPlan((Workout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(Workout Plan) {
        this.plan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Workout item = plan;
        List<ExerciseGroup> itemExerciseGroups = null;
        String itemSubtitle = null;
        // Either a new workout (0x4) or a full rebind (0x8) recomputes everything below.
        long itemDirtyFlags = dirtyFlags & 0xcL;
        int itemExercisesCount;
        int itemActiveSeconds;
        boolean exerciseGroupsVisible;
        boolean notDoneVisible;
        boolean doneVisible;
        String itemFormattedDuration;
        String itemImage;
        boolean hasExerciseGroups;
        String exercisesCountText;
        String itemName;

        if (itemDirtyFlags != 0) {
            Date itemWorkoutDoneAt;
            if (item != null) {
                itemExercisesCount = item.countExercises();
                itemSubtitle = item.getSubtitle();
                itemExerciseGroups = item.getExerciseGroups();
                itemName = item.getName();
                itemActiveSeconds = item.getActiveSeconds();
                itemWorkoutDoneAt = item.getWorkoutDoneAt();
                itemFormattedDuration = item.getFormattedDuration();
                itemImage = item.getImage();
            }
            else {
                // A null workout gives empty texts and zero counts. The null done date then shows
                // textOne, and the null group list hides the group views and the buttons.
                itemSubtitle = null;
                itemName = null;
                itemWorkoutDoneAt = null;
                itemFormattedDuration = null;
                itemImage = null;
                itemExercisesCount = 0;
                itemActiveSeconds = 0;
            }
            // The plural resource picks its form from the exercise count, and no format arguments
            // are passed.
            exercisesCountText = textFive.getResources().getQuantityString(PluralIds.training_exercises_count, itemExercisesCount);
            // Any non-null list, even an empty one, shows the group views. hasExerciseGroups below
            // also requires at least one entry.
            exerciseGroupsVisible = itemExerciseGroups != null;
            // Exactly one of textOne and contentLayout is shown, depending on whether a done date
            // exists.
            notDoneVisible = itemWorkoutDoneAt == null;
            doneVisible = itemWorkoutDoneAt != null;
            // Example: an empty list makes exerciseGroupsVisible true but hasExerciseGroups false,
            // so the buttons stay hidden.
            hasExerciseGroups = (itemExerciseGroups != null ? itemExerciseGroups.size() : 0) != 0;
            if (itemDirtyFlags != 0) {
                // 0x20 marks that the lock state has to be read below
                if (hasExerciseGroups) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            itemName = null;
            exercisesCountText = null;
            itemFormattedDuration = null;
            itemImage = null;
            exerciseGroupsVisible = false;
            itemExercisesCount = 0;
            hasExerciseGroups = false;
            itemActiveSeconds = 0;
            notDoneVisible = false;
            doneVisible = false;
        }
        // isLocked is read only when 0x20 was set, that is when groups exist. A null workout
        // counts as not locked. Example: two groups and unlocked gives true; locked or no groups
        // gives false.
        boolean itemNotLocked = (dirtyFlags & 0x20L) != 0 ? !(item != null ? item.isLocked() : false) : false;
        long bindDirtyFlags = dirtyFlags & 0xcL;
        // buttons are shown only for unlocked workouts that have exercise groups
        boolean buttonsFirstVisible = bindDirtyFlags != 0 && hasExerciseGroups ? itemNotLocked : false;
        if (bindDirtyFlags != 0) {
            // Every view is updated whenever the mask 0xc hits; there is no finer split by field.
            BindingAdapters.setVisible(this.buttonsFirst, buttonsFirstVisible);
            BindingAdapters.setVisible(this.constraintFirst, exerciseGroupsVisible);
            BindingAdapters.setVisible(this.viewFirst, exerciseGroupsVisible);
            BindingAdapters.setVisible(this.viewSecond, exerciseGroupsVisible);
            BindingAdapters.loadImageWithTransform(this.imageView, itemImage, 0.5f, 0.5f);
            BindingAdapters.setVisible(this.contentLayout, doneVisible);
            BindingAdapters.setVisible(this.textOne, notDoneVisible);
            BindingAdapters.setTextValue(this.textTwo, itemActiveSeconds);
            BindingAdapters.setTextValue(this.textFour, itemExercisesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, exercisesCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSeven, itemSubtitle);
            // The name is also set as textEight's tag, replacing the binding tag that was cleared
            // in the constructor.
            this.textEight.setTag(itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEight, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNine, itemFormattedDuration);
        }
        // The included bindings run after this binding's own views, and each runs only if it has
        // pending work.
        executeBindingsOn(sectionHeader);
        executeBindingsOn(infoSection);
    }
}
