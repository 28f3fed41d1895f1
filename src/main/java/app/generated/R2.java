package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * The resource ids PageFragment names through R2: its page push and pop animations.
 */
public final class R2 {
  public static final class anim {
    public static final int page_right_in = R.anim.slide_in_right;
    public static final int page_left_out = R.anim.slide_out_left;
    public static final int page_left_in = R.anim.slide_in_left;
    public static final int page_right_out = R.anim.slide_out_right;
    public static final int fade_out = R.anim.fade_out;
  }
}
