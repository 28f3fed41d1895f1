package app.generated;

public final class MiscResourceIds {
  /**
   * 2132082688 is exactly 0x7F150000, so its low 16 bits are zero.
   */
  public static final int miscResourceId7f160000 = 2132082688;

  // Named ids, each pointing at the R value of the resource it names.
  public static final int change_image_transform = com.maxxnation.workout_for_men.R.transition.change_image_transform;
}
