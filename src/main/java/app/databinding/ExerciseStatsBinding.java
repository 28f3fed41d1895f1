/*
 * Binds the exercise_stats layout's six text views and one row, and carries two variables whose
 * setters a subclass implements: a ProductOption named stats and a Boolean named enabled. inflate
 * builds the view tree through ViewDataBinding.inflateInternal with the exercise_stats id and
 * casts the returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import paywall.ProductOption;
import app.generated.LayoutIds;

public abstract class ExerciseStatsBinding extends ViewDataBinding {

    /**
     * Never assigned in this class; it stays null here until a subclass sets it.
     */
    protected ProductOption stats;

    /**
     * A boxed Boolean, so besides true and false it can hold null, which is its value until
     * setEnabled supplies one.
     */
    protected Boolean enabled;

    public final TextView valueOne;

    public final LinearLayout valueRow;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    protected ExerciseStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView valueOne, LinearLayout valueRow, TextView valueTwo, TextView valueThree
            , TextView valueFour, TextView valueFive, TextView valueSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueOne = valueOne;
        this.valueRow = valueRow;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    /**
     * Declared here and implemented by the concrete binding.
     */
    public abstract void setStats(ProductOption stats);

    public abstract void setEnabled(Boolean enabled);

    
        /**
         * Adds DataBindingUtil's default component before delegating.
         */
        public static ExerciseStatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ExerciseStatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ExerciseStatsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.exercise_stats, root, attachToRoot, component);
        }
    }
