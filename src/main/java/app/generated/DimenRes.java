/*
 * Two dimension ids; one field is camel case, the other keeps the resource's snake case.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Dimension resource ids.
 */
public final class DimenRes {
  public static final int badgeTextSize = R.dimen.badge_text_size;
  public static final int onboarding_page_margin = R.dimen.onboarding_page_margin;
}
