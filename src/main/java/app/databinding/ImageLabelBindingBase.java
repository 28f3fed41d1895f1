/*
 * Holds a tab layout's image, frame and text label as final fields. Instances come from inflating
 * that layout through DataBindingUtil, which builds whatever binding class the data-binding mapper
 * registers for the layout id. A binding of another type would fail the implicit cast with
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.generated.LayoutIds;

/**
 * Binding of the view_tab_modern layout: a tab's image and label in a frame.
 * ImageLabelBindingImpl is the implementation.
 */
public abstract class ImageLabelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView labelImage;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MaterialTextView labelText;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding and keeps the
     * three views it is handed. It does not look them up itself.
     */
    protected ImageLabelBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView labelImage, FrameLayout frameLayout, MaterialTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelImage = labelImage;
        this.frameLayout = frameLayout;
        this.labelText = labelText;
    }

    @NonNull
    public static ImageLabelBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, LayoutIds.view_tab_modern, parent, attachToParent);
    }
}
