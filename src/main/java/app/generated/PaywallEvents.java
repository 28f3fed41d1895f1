package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Header images of the special-offer screens, each pointing at the R value of the drawable it
 * shows (the confetti that the Black Friday offer shows too).
 */
public final class PaywallEvents {
  public static final int CLASSIC_OFFER = R.drawable.confetti;
  public static final int NEW_YEAR_OFFER = R.drawable.confetti;

  private PaywallEvents() {
  }
}
