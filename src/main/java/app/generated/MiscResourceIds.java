package app.generated;

public final class MiscResourceIds {
  /**
   * 2132082688 is exactly 0x7F150000, so its low 16 bits are zero.
   */
  public static final int miscResourceId7f160000 = 2132082688;
}
