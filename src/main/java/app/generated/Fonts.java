package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Font resource ids, each pointing at the R value of the font it names.
 */
public final class Fonts {
  public static final int accentFont = R.font.accent_font;
  public static final int bold = R.font.bold;
  public static final int counterFont = R.font.counter_font;
  public static final int DAY = R.font.day;
  public static final int medium = R.font.medium;
  public static final int MONTH = R.font.month;
  public static final int regular = R.font.regular;
  public static final int YEAR = R.font.year;
}
