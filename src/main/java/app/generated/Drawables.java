package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Drawable ids of the reminder popups.
 */
public final class Drawables {
  public static final int newFeaturePopupImage = R.drawable.new_feature_popup_image;
  public static final int programSelectedPopupImage = R.drawable.program_selected_popup_image;
}
