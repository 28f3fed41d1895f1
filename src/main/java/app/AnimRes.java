/*
 * Exposes the close enter and exit animation ids as app-level constants.
 */
package app;

import com.maxxnation.workout_for_men.R;

/**
 * Activity transition animations.
 */
public final class AnimRes {
  public static final int closeEnter = R.anim.close_enter;
  public static final int closeExit = R.anim.close_exit;
}
