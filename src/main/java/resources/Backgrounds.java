package resources;

import com.maxxnation.workout_for_men.R;

/**
 * Background drawable ids of the announcement screens.
 */
public final class Backgrounds {
  public static final int defaultBackground = R.drawable.announcement_background;
  public static final int noAnnouncementBackground = R.drawable.no_announcement_background;
}
