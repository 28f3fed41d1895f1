/*
 * Republishes two R.string ids as int constants, under names unlike their resource names.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * String resource ids.
 */
public final class StringIds {
  public static final int programInfo = R.string.program_difficulty__location;
  public static final int weeksRange = R.string.program_range__weeks;
}
