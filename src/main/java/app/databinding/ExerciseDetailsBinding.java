/*
 * Holds the views of the exercise_details layout together with two data variables: an exercise's
 * details and its group. Their setters are left to a concrete subclass. A caller binds an already
 * inflated view through bind, which calls ViewDataBinding.bind with the exercise_details layout id
 * and casts the result to this type. The header and footer fields are bindings in their own right,
 * so their inner views are reached through them rather than through fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.core.common.PlayerController;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity;

public abstract class ExerciseDetailsBinding extends ViewDataBinding {

    /**
     * Never assigned in this class, so it stays null here until a subclass sets it through
     * setExerciseDetails.
     */
    protected ExerciseDetailsEntity exerciseDetails;

    /**
     * Like exerciseDetails, it is only declared here and has no getter in this class.
     */
    protected ExerciseGroupEntity exerciseGroup;

    public final ImageButton backButton;

    public final ImageButton menuButton;

    /**
     * These two fields are the bindings of the included pause options and subtitle layouts rather
     * than standard widgets.
     */
    public final LayoutPlayerPauseOptionsBinding headerInclude;

    public final LayoutPlayerSubtitlesBinding footerInclude;

    public final FrameLayout mediaContainer;

    public final LinearLayout topRow;

    public final LinearLayout bottomRow;

    public final PlayerController player;

    public final PlayerView playerView;

    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    public final MaterialTextView subtitleView;

    public final TextView infoView;

    /**
     * Typed as ExerciseDetailsBinding2 rather than as a widget, so its views are reached through
     * that object.
     */
    public final ExerciseDetailsBinding2 trainingHeader;

    /**
     * Each argument is a view the subclass found in the bound tree. Several arguments share a
     * type, so passing them out of order would still compile but would wire the wrong views.
     */
    protected ExerciseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton, ImageButton menuButton, LayoutPlayerPauseOptionsBinding headerInclude
            , LayoutPlayerSubtitlesBinding footerInclude, FrameLayout mediaContainer, LinearLayout topRow
            , LinearLayout bottomRow, PlayerController player, PlayerView playerView
            , ConstraintLayout contentLayout, TextView titleView, MaterialTextView subtitleView
            , TextView infoView, ExerciseDetailsBinding2 trainingHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.mediaContainer = mediaContainer;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.player = player;
        this.playerView = playerView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.trainingHeader = trainingHeader;
    }

    /**
     * Implemented by the concrete binding; the base class declares the exerciseGroup field but
     * never assigns it.
     */
    public abstract void setExerciseGroup(ExerciseGroupEntity exerciseGroup);

    public abstract void setExerciseDetails(ExerciseDetailsEntity exerciseDetails);

    
        /**
         * Binds a view that already has the exercise_details layout, using DataBindingUtil's
         * default component.
         */
        public static ExerciseDetailsBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ExerciseDetailsBinding bind(View view, Object component) {
            return (ExerciseDetailsBinding)ViewDataBinding.bind(component, view, LayoutIds.exercise_details);
        }
    }
