/*
 * Republishes six R.plurals ids as int constants; a plurals resource holds wording that is chosen
 * by a quantity.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Plurals resource ids.
 */
public final class PluralIds {
  /**
   * Named countUnit, but it points at R.plurals.count.
   */
  public static final int countUnit = R.plurals.count;
  public static final int exercises = R.plurals.exercises;
  public static final int quantity = R.plurals.quantity;
  public static final int training_exercises_count = R.plurals.training_exercises_count;
  public static final int trainingDays = R.plurals.training_days;
  public static final int weeks = R.plurals.weeks;
}
