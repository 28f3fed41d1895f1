/*
 * Wraps the single MaterialTextView of the title_text layout and creates the binding by inflation.
 * The plain inflate overload adds DataBindingUtil's default component and defers to the deprecated
 * one. That overload calls ViewDataBinding.inflateInternal with the title_text id and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final MaterialTextView titleText;

    /**
     * The view comes from the subclass after mapping, and the field is final, so it cannot be
     * swapped later.
     */
    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    
        public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (TitleTextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.title_text, root, attachToRoot, component);
        }
    }
