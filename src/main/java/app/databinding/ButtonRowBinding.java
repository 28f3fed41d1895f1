/*
 * Gives typed access to the row container and action button of the button_row layout and creates
 * the binding by inflating that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the button_row id, and the result is cast to this type.
 * attachToRoot decides whether the new tree is added to root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.LayoutIds;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final LinearLayout rowLayout;

    public final MaterialButton actionButton;

    /**
     * A subclass passes in views it has already found in the inflated tree. Both fields are final,
     * so a binding keeps the same two views for its whole life.
     */
    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rowLayout, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.actionButton = actionButton;
    }

    
        /**
         * Adds DataBindingUtil's default component and forwards the call to the overload that
         * takes one.
         */
        public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ButtonRowBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.button_row, root, attachToRoot, component);
        }
    }
