package resources;

import com.maxxnation.workout_for_men.R;

/**
 * Drawable ids of the announcement screens.
 */
public final class Drawables {
  public static final int defaultImage = R.drawable.default_image;
  public static final int programImage = R.drawable.program_image;
  public static final int programNoticeImage = R.drawable.program_notice_image;
  public static final int progressImage = R.drawable.progress_image;
  public static final int titledImage = R.drawable.titled_image;
}
