/*
 * Republishes one R.layout id as an int constant in this package.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
  public static final int fragmentHeight = R.layout.fragment_height;
}
