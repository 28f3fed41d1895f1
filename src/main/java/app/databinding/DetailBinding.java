/*
 * Holds typed references to a detail layout's rows, icons, labels, content frame, divider and
 * streaks area, and carries an expanded flag. Subclasses pass every view through the constructor
 * and implement setExpanded. getExpanded only reads back the stored field, so what the flag
 * changes on screen depends on the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout firstRow;
    public final androidx.constraintlayout.widget.ConstraintLayout secondRow;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdRow;
    public final androidx.constraintlayout.widget.ConstraintLayout fourthRow;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    public final android.widget.TextView fourthLabel;
    public final android.widget.TextView fifthLabel;
    public final android.widget.TextView sixthLabel;
    public final android.widget.TextView seventhLabel;
    public final android.widget.TextView eighthLabel;
    public final android.widget.FrameLayout contentFrame;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout clStreaks;
    /**
     * A boxed Boolean, so it is null until something stores a value. Check it for null before
     * unboxing.
     */
    protected java.lang.Boolean mIsExpanded;

    protected DetailBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout firstRow
        , androidx.constraintlayout.widget.ConstraintLayout secondRow
        , androidx.constraintlayout.widget.ConstraintLayout thirdRow
        , androidx.constraintlayout.widget.ConstraintLayout fourthRow
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView fourthLabel
        , android.widget.TextView fifthLabel
        , android.widget.TextView sixthLabel
        , android.widget.TextView seventhLabel
        , android.widget.TextView eighthLabel
        , android.widget.FrameLayout contentFrame
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout clStreaks
        ) {
        // Views are assigned purely by parameter position. A subclass that swaps two arguments of
        // the same type, such as firstLabel and secondLabel, still compiles but binds each field
        // to the wrong view.
        super(bindingComponent, root_, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.clStreaks = clStreaks;
    }

    /**
     * getExpanded returns mIsExpanded, so a value passed here shows up there only if the subclass
     * stores it in that field.
     */
    public abstract void setExpanded(java.lang.Boolean isExpanded);

    public java.lang.Boolean getExpanded() {
        // Returns the field as is. Unboxing the result into a boolean throws NullPointerException
        // while it is still null.
        return mIsExpanded;
    }
}
