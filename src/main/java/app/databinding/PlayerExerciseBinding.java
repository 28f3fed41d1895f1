/*
 * Binds a player screen to an ExerciseGroupEntity and an ExerciseDetailsEntity, and nests three
 * included layout bindings. The setters mark bit 8 for the group or bit 16 for the details, and
 * bit 32 is the invalidate-all bit. executeBindings derives a round title from both entities, a
 * visibility from the group alone and a subtitle from the details alone, writes each only when its
 * mask matches, and then runs the included bindings. hasPendingBindings and invalidateAll also
 * reach into the includes, so the whole tree is refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

import app.generated.BindingIds;
import app.generated.LayoutIds;
import app.generated.ResourceIds;
import app.generated.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.BindingAdapters;
import pl.lanvovio.dietandtraining.core.common.PlayerController;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity;

public class PlayerExerciseBinding extends ExerciseDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        // 14 slots in all; the root at index 0 contains three includes placed at slots 3, 4 and 5,
        // with layout names and layout ids paired by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_player_subtitles", "view_next_exercise", "layout_player_pause_options"}, new int[]{3, 4, 5}, new int[]{LayoutIds.layout_player_subtitles, LayoutIds.view_next_exercise, LayoutIds.layout_player_pause_options});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are found by view id, and slots 1 and 2 through binding tags.
        sViewsWithIds.put(ViewIds.playerController, 6);
        sViewsWithIds.put(ViewIds.playerInfoText, 7);
        sViewsWithIds.put(ViewIds.firstPlayerButton, 8);
        sViewsWithIds.put(ViewIds.secondPlayerButton, 9);
        sViewsWithIds.put(ViewIds.playerView, 10);
        sViewsWithIds.put(ViewIds.firstPlayerPanel, 11);
        sViewsWithIds.put(ViewIds.secondPlayerPanel, 12);
        sViewsWithIds.put(ViewIds.playerFrame, 13);
    }

    public PlayerExerciseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PlayerExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 hold the included layouts' binding objects rather than views, so the
        // casts are to binding classes.
        super(bindingComponent, root, 3, (ImageButton) bindings[8], (ImageButton) bindings[9], (LayoutPlayerPauseOptionsBinding) bindings[5], (LayoutPlayerSubtitlesBinding) bindings[3], (FrameLayout) bindings[13], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (PlayerController) bindings[6], (PlayerView) bindings[10], (ConstraintLayout) bindings[0], (TextView) bindings[2], (MaterialTextView) bindings[1], (TextView) bindings[7], (ExerciseDetailsBinding2) bindings[4]);
        // Registers each include as contained in this binding, which ties its rebinds to this
        // parent.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.trainingHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Dispatches on the id; a value of the wrong type for a known id throws
        // ClassCastException, and an unknown id returns false.
        if (BindingIds.exerciseGroup == variableId) {
            setExerciseGroup((ExerciseGroupEntity) object);
        } else {
            if (BindingIds.exerciseDetails != variableId) {
                return false;
            }
            setExerciseDetails((ExerciseDetailsEntity) object);
        }
        return true;
    }

    @Override
    public void setExerciseDetails(ExerciseDetailsEntity exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
        synchronized (this) {
            // Bit 16 marks the details, which feed both the round title and the subtitle.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.exerciseDetails);
        super.requestRebind();
    }

    @Override
    public void setExerciseGroup(ExerciseGroupEntity exerciseGroup) {
        this.exerciseGroup = exerciseGroup;
        synchronized (this) {
            // Bit 8 marks the group, which feeds both the round title and the title visibility.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.exerciseGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String exerciseDetailsTitle;
        int exerciseGroupRepeatCounter;
        String exerciseDetailsTitle2;
        boolean isMultipleSeries;
        long dirty;
        boolean exerciseDetailsIsBreak;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            // Reads and clears the flags in one locked step, so bits set later stay for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        ExerciseGroupEntity exerciseGroup2 = this.exerciseGroup;
        ExerciseDetailsEntity exerciseDetails2 = this.exerciseDetails;
        String titleTextView = null;
        // Mask 56 is 8 | 16 | 32, so the round title is rebuilt when either entity changes; with
        // round 2 and repeat counter 3 it formats exercise_round with (2, 3), and a null group
        // gives (0, 0).
        if ((dirty & 56) != 0) {
            if (exerciseGroup2 != null) {
                exerciseGroupRepeatCounter = exerciseGroup2.getRepeatCounter();
            } else {
                exerciseGroupRepeatCounter = 0;
            }
            int exerciseGroupExerciseRound2 = 0;
            if (exerciseGroup2 != null) {
                // The details, possibly null, are passed to the group to find which round they
                // belong to.
                exerciseGroupExerciseRound2 = exerciseGroup2.getExerciseRound(exerciseDetails2);
            }
            titleTextView = this.titleView.getResources().getString(ResourceIds.exercise_round, Integer.valueOf(exerciseGroupExerciseRound2), Integer.valueOf(exerciseGroupRepeatCounter));
        }
        // Mask 40 is 8 | 32, so visibility depends only on the group; without one the flag is
        // false.
        if ((40 & dirty) == 0 || exerciseGroup2 == null) {
            isMultipleSeries = false;
        } else {
            isMultipleSeries = exerciseGroup2.isMultipleSeries();
        }
        // Mask 48 is 16 | 32, so the subtitle depends only on the details.
        if ((48 & dirty) == 0) {
            exerciseDetailsTitle = null;
            exerciseDetailsIsBreak = false;
        } else {
            if (exerciseDetails2 != null) {
                exerciseDetailsIsBreak = exerciseDetails2.isBreak();
            } else {
                // Null details count as not a break, so the subtitle then stays null.
                exerciseDetailsIsBreak = false;
            }
            if ((48 & dirty) != 0) {
                if (exerciseDetailsIsBreak) {
                    // Bit 128 marks a break and bit 64 a normal exercise; the entity title is only
                    // fetched under bit 64.
                    dirty |= 128;
                } else {
                    dirty |= 64;
                }
            }
            if ((64 & dirty) == 0 || exerciseDetails2 == null) {
                exerciseDetailsTitle2 = null;
            } else {
                exerciseDetailsTitle2 = exerciseDetails2.getTitle();
            }
            // A break shows the exercise_break string resource in place of the entity's own title.
            if (exerciseDetailsIsBreak) {
                exerciseDetailsTitle = this.subtitleView.getResources().getString(ResourceIds.exercise_break);
            } else {
                exerciseDetailsTitle = exerciseDetailsTitle2;
            }
        }
        // Each write is gated by the same mask as its computation, so the placeholder values from
        // skipped branches never reach the views.
        if ((dirty & 40) != 0) {
            BindingAdapters.setVisible(this.titleView, isMultipleSeries);
        }
        if ((dirty & 56) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextView);
        }
        if ((dirty & 48) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, exerciseDetailsTitle);
        }
        // After this binding's own views are written, each included binding runs its own pending
        // work in the same pass.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
        ViewDataBinding.executeBindingsOn(this.trainingHeader);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's bits are set or any include still has pending
        // bindings.
        if (this.footerInclude.hasPendingBindings() || this.trainingHeader.hasPendingBindings() || this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 lies in all three masks (56, 40 and 48), so a full invalidation rewrites every
            // bound view, and the includes are invalidated before the rebind request.
            this.mDirtyFlags = 32;
        }
        this.footerInclude.invalidateAll();
        this.trainingHeader.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }
}
