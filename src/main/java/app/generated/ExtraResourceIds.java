package app.generated;

public final class ExtraResourceIds {
  /**
   * 2131951624 is 0x7F130008, which is 2131951616 (0x7F13 << 16) plus 8.
   */
  public static final int extraResourceId7f140008 = 2131951624;

  public static final int extraResourceId7f140009 = 2131951625;

  public static final int extraResourceId7f140133 = 2131951923;
}
