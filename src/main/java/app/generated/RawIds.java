/*
 * Republishes one R.raw id as an int constant in this package.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Raw resource ids.
 */
public final class RawIds {
  public static final int workoutCompletedSound = R.raw.workout_completed_sound;
}
