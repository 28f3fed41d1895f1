/*
 * A single boolean resource id, aliased under a camel-case name.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Boolean resource ids.
 */
public final class BoolIds {
  public static final int useLinearList = R.bool.use_linear_list;
}
