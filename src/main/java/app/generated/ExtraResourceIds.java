package app.generated;

public final class ExtraResourceIds {
  /**
   * 2131951624 is 0x7F130008, which is 2131951616 (0x7F13 << 16) plus 8.
   */
  public static final int extraResourceId7f140008 = 2131951624;

  public static final int extraResourceId7f140009 = 2131951625;

  public static final int extraResourceId7f140133 = 2131951923;

  // Named ids, each pointing at the R value of the resource it names.
  public static final int defaultLayout = com.maxxnation.workout_for_men.R.style.AnnouncementTheme;
  public static final int dialogAnimation = com.maxxnation.workout_for_men.R.style.DialogAnimation;
  public static final int noAnnouncementLayout = com.maxxnation.workout_for_men.R.style.AnnouncementTheme_NoAnnouncement;
}
