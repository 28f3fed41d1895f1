/*
 * Names four slide animations; the back pair uses slide_in_left and slide_out_right, and the
 * forward pair uses the opposite sides.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Activity transition animations.
 */
public final class AnimRes {
  public static final int slideBackIn = R.anim.slide_in_left;
  public static final int slideBackOut = R.anim.slide_out_right;
  public static final int slideIn = R.anim.slide_in_right;
  public static final int slideOut = R.anim.slide_out_left;
}
