/*
 * Four anim ids; enterAnim and exitAnim point at enter and exit, and the behind entries keep their
 * resource names.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Animation resource ids.
 */
public final class AnimationIds {
  public static final int behind_primary = R.anim.behind_primary;
  public static final int behind_secondary = R.anim.behind_secondary;
  public static final int enterAnim = R.anim.enter;
  public static final int exitAnim = R.anim.exit;
}
