/*
 * Holds two constraint layouts and a label of one layout, plus a slot for the equipment model that
 * the layout shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.TextView labelText;
    /**
     * Protected and not final, so subclasses and package code can assign it. It starts null, and
     * nothing in this class writes it.
     */
    protected training2.TrainingExerciseEquipment viewModel;

    protected ConstraintBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
    }
}
