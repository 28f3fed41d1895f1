/*
 * Constant aliases for colour resources, for code that refers to colours by these names. In every
 * entry the resource name is the snake-case form of the field name, whether the field itself is
 * camel case, snake case or upper case. The values are resource ids, not colours, so a caller
 * resolves them through Resources or Context. Each refers to an R.color field, so removing one of
 * those resources breaks compilation here.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Colour resource ids, each pointing at the R value of the colour it names.
 */
public final class ColorRes {
  public static final int badgeBackground = R.color.badge_background;
  /**
   * body_part_selected and body_part_unselected form a selected/unselected pair, kept in snake
   * case.
   */
  public static final int body_part_selected = R.color.body_part_selected;
  public static final int body_part_unselected = R.color.body_part_unselected;
  public static final int cardBackgroundFallback = R.color.card_background_fallback;
  /**
   * A selection pair in camel case; the subtitle and title pairs further down follow the same
   * pattern.
   */
  public static final int colorSelected = R.color.color_selected;
  public static final int colorUnselected = R.color.color_unselected;
  public static final int complimentsStatusBar = R.color.compliments_status_bar;
  /**
   * Six confetti colours, numbered 1 to 6.
   */
  public static final int confettiColor1 = R.color.confetti_color1;
  public static final int confettiColor2 = R.color.confetti_color2;
  public static final int confettiColor3 = R.color.confetti_color3;
  public static final int confettiColor4 = R.color.confetti_color4;
  public static final int confettiColor5 = R.color.confetti_color5;
  public static final int confettiColor6 = R.color.confetti_color6;
  public static final int darkNavigationBar = R.color.dark_navigation_bar;
  public static final int day_text = R.color.day_text;
  public static final int day_text_next_month = R.color.day_text_next_month;
  public static final int defaultLabel = R.color.default_label;
  public static final int defaultText = R.color.default_text;
  /**
   * Enabled/disabled pairs for dividers here, and for labels and text further down.
   */
  public static final int divider_disabled = R.color.divider_disabled;
  public static final int divider_enabled = R.color.divider_enabled;
  public static final int fullscreenNavigationBar = R.color.fullscreen_navigation_bar;
  public static final int fullscreenSystemBar = R.color.fullscreen_system_bar;
  public static final int green_200 = R.color.green_200;
  public static final int green_300 = R.color.green_300;
  public static final int highlight = R.color.highlight;
  public static final int label_disabled = R.color.label_disabled;
  public static final int label_enabled = R.color.label_enabled;
  /**
   * lightNavigationBarFallback sits next to its base colour, as cardBackgroundFallback does above.
   */
  public static final int lightNavigationBar = R.color.light_navigation_bar;
  public static final int lightNavigationBarFallback = R.color.light_navigation_bar_fallback;
  public static final int new_year_title_part1_color = R.color.new_year_title_part1_color;
  public static final int new_year_title_part2_color = R.color.new_year_title_part2_color;
  public static final int notificationColor = R.color.notification_color;
  public static final int pointer_default = R.color.pointer_default;
  public static final int pointer_selected = R.color.pointer_selected;
  public static final int primary_100 = R.color.primary_100;
  public static final int selectedHighlight = R.color.selected_highlight;
  public static final int selectedText = R.color.selected_text;
  public static final int strokeDefault = R.color.stroke_default;
  public static final int subtitleSelected = R.color.subtitle_selected;
  public static final int subtitleUnselected = R.color.subtitle_unselected;
  /**
   * Text states: two disabled variants and one enabled.
   */
  public static final int text_disabled = R.color.text_disabled;
  public static final int text_disabled_secondary = R.color.text_disabled_secondary;
  public static final int text_enabled = R.color.text_enabled;
  /**
   * TEXT_OFF and TEXT_ON are the only upper-case fields; their resources are still lower case.
   */
  public static final int TEXT_OFF = R.color.text_off;
  public static final int TEXT_ON = R.color.text_on;
  public static final int text_selected = R.color.text_selected;
  public static final int text_unselected = R.color.text_unselected;
  /**
   * The last of the selected/unselected pairs, after the subtitle pair.
   */
  public static final int titleSelected = R.color.title_selected;
  public static final int titleUnselected = R.color.title_unselected;
}
