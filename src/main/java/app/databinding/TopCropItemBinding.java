/*
 * Holds the views of an example training day row, a plain image and a top-crop image, four texts,
 * an overlay and a divider, plus the ExampleTrainingDay model. Rows come from inflate; data goes
 * in through setModel, which a subclass implements, and getModel reads back whatever was stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.LayoutIds;
import pl.lanvovio.dietandtraining.ui.components.image.TopCropImageView;
import training.ExampleTrainingDay;

public abstract class TopCropItemBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final TopCropImageView topCropImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView badgeText;
    public final View overlay;
    public final View divider;
    
    /**
     * Holds the bound day; it stays null until a subclass's setModel assigns it.
     */
    protected ExampleTrainingDay model;
    
    protected TopCropItemBinding(Object component, View view, int b, 
            AppCompatImageView image, TopCropImageView topCropImage, 
            AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText,
            AppCompatTextView badgeText, View overlay, View divider) {
        super(component, view, b);
        
        this.image = image;
        this.topCropImage = topCropImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.overlay = overlay;
        this.divider = divider;
    }

    /**
     * Returns the field as it stands, which is null before any model is stored.
     */
    public ExampleTrainingDay getModel() {
        return model;
    }

    /**
     * Abstract, so each concrete binding decides how the day's values reach the views.
     */
    public abstract void setModel(ExampleTrainingDay model);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static TopCropItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopCropItemBinding inflate(LayoutInflater inflater, ViewGroup root, 
                                             boolean attach, Object component) {
        // Inflates top_crop_item under root, attaching only when attach is true, and returns its
        // binding.
        return inflateInternal(inflater, LayoutIds.top_crop_item, root, attach, component);
    }
}
