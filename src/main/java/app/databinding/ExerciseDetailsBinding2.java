/*
 * Binding for an exercise-details card that holds its views as final fields and one bindable
 * variable, an ExerciseDetailsEntity. A concrete subclass supplies the views through the protected
 * constructor and implements setExercise. Calling setExercise is how callers hand in the entity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;

public abstract class ExerciseDetailsBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CardView card;
    /**
     * detailsGroup is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final AppCompatTextView tvDuration;
    @NonNull
    public final AppCompatTextView tvEquipment;
    /**
     * The equipment line, shown and hidden as one unit.
     */
    @NonNull
    public final Group groupEquipment;
    // variables
    @Nullable
    protected ExerciseDetailsEntity exercise;

    /**
     * The seven AppCompatTextView parameters share a type, so their order must match the
     * assignments or values land in the wrong fields without any error. The exercise variable is
     * not set here, so it stays null until setExercise is called on the subclass, which can read
     * it because it is protected.
     */
    protected ExerciseDetailsBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView card, Group detailsGroup,
            AppCompatImageView iconImage, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView valueText,
            AppCompatTextView unitText, AppCompatTextView noteText, View dividerFirst,
            View dividerSecond, AppCompatTextView tvDuration, AppCompatTextView tvEquipment,
            Group groupEquipment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.detailsGroup = detailsGroup;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.tvDuration = tvDuration;
        this.tvEquipment = tvEquipment;
        this.groupEquipment = groupEquipment;
    }
    // setters
    public abstract void setExercise(@Nullable ExerciseDetailsEntity exercise);
}
