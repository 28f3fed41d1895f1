/*
 * Holds one MaterialTextView and a TrainingProgramTag view model for a profile layout. The getter
 * returns the stored model, while storing one is left to the abstract setViewModel. inflate always
 * passes a null parent and attachToRoot false, so the returned root view is detached and the
 * caller must add it to a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.diet.TrainingProgramTag;
import app.generated.LayoutIds;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Starts null; getViewModel returns null until a subclass stores a value.
     */
    protected TrainingProgramTag mViewModel;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public TrainingProgramTag getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TrainingProgramTag viewModel);

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.profile, null, false, _bindingComponent);
    }
}
