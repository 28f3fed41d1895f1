/*
 * Republishes two R.menu ids as int constants in this package.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Menu resource ids.
 */
public final class MenuRes {
  public static final int daily_plan_menu = R.menu.daily_plan_menu;
  public static final int program = R.menu.program;
}
