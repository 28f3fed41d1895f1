package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;
import training.ExampleTrainingDay;

/**
 * Base binding that only stores eleven views of one layout and an ExampleTrainingDay slot named
 * adapter. The views are a constraint layout, a card, a frame, a plain image, a crop-centred
 * image, a linear layout, a list, two texts and two plain views. It declares no inflate, bind or
 * setter methods, so instances must come from a subclass, and the adapter slot is filled by code
 * outside this class.
 */
public abstract class CropImageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomCropCenteredImageView imageCropView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * Declared without a setter; it stays null unless a subclass or code in this package assigns it.
   */
  @Nullable
  protected ExampleTrainingDay adapter;

  /**
   * Each view parameter is stored in the field of the same name. _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, CardView cardView, FrameLayout frameLayout,
      ImageView imageView, CustomCropCenteredImageView imageCropView, LinearLayout linearLayout,
      RecyclerView recyclerView, TextView textFirst, TextView textSecond, View viewFirst,
      View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageCropView = imageCropView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }
}
