/*
 * Constant aliases for drawable resources, grouped by name rather than by screen. Most field names
 * are the resource name in camel case, snake case or upper case. inputBackground and
 * inputBackgroundError, however, point at bg_input and bg_input_error, so the resource name cannot
 * always be read from the field. The values are ids to be resolved through Resources or Context,
 * and each refers to an R.drawable field that must exist for this class to compile.
 */
package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Drawable resource ids, each pointing at the R value of the drawable it names.
 */
public final class DrawableRes {
  /**
   * An enabled/disabled background pair in snake case; the selected/unselected pair just below
   * uses camel case.
   */
  public static final int background_disabled = R.drawable.background_disabled;
  public static final int background_enabled = R.drawable.background_enabled;
  public static final int backgroundSelected = R.drawable.background_selected;
  public static final int backgroundUnselected = R.drawable.background_unselected;
  /**
   * Selected/unselected pairs for body parts and purposes, with the day drawables for the selected
   * day and for today between them.
   */
  public static final int bg_body_part_selected = R.drawable.bg_body_part_selected;
  public static final int bg_body_part_unselected = R.drawable.bg_body_part_unselected;
  public static final int bg_day_selected = R.drawable.bg_day_selected;
  public static final int bg_day_today = R.drawable.bg_day_today;
  public static final int bg_purpose_selected = R.drawable.bg_purpose_selected;
  public static final int bg_purpose_unselected = R.drawable.bg_purpose_unselected;
  public static final int body_area_figure = R.drawable.body_area_figure;
  public static final int bullet = R.drawable.bullet;
  public static final int checkedBackground = R.drawable.checked_background;
  public static final int errorIcon = R.drawable.error_icon;
  /**
   * Four group-item variants sharing one prefix: bottom, middle, rounded rect and top.
   */
  public static final int ic_group_item_bottom_radius = R.drawable.ic_group_item_bottom_radius;
  public static final int ic_group_item_middle = R.drawable.ic_group_item_middle;
  public static final int ic_group_item_roundedrect_radius = R.drawable.ic_group_item_roundedrect_radius;
  public static final int ic_group_item_top_radius = R.drawable.ic_group_item_top_radius;
  public static final int ic_home = R.drawable.ic_home;
  public static final int ic_insights = R.drawable.ic_insights;
  public static final int ic_person = R.drawable.ic_person;
  public static final int ic_start_workout = R.drawable.ic_start_workout;
  public static final int ic_training = R.drawable.ic_training;
  public static final int ic_workout_done = R.drawable.ic_workout_done;
  /**
   * Difficulty icons in alphabetical order: easy, hard, medium.
   */
  public static final int icon_difficulty_easy = R.drawable.icon_difficulty_easy;
  public static final int icon_difficulty_hard = R.drawable.icon_difficulty_hard;
  public static final int icon_difficulty_medium = R.drawable.icon_difficulty_medium;
  public static final int iconContact = R.drawable.icon_contact;
  public static final int iconHidden = R.drawable.icon_hidden;
  public static final int iconInfo = R.drawable.icon_info;
  public static final int iconPaymentInfo = R.drawable.icon_payment_info;
  public static final int iconPricing = R.drawable.icon_pricing;
  public static final int iconPrivacyPolicy = R.drawable.icon_privacy_policy;
  /**
   * iconSelected and iconUnselected come as a pair, as iconHidden and iconVisible do.
   */
  public static final int iconSelected = R.drawable.icon_selected;
  public static final int iconSettings = R.drawable.icon_settings;
  public static final int iconTermsOfService = R.drawable.icon_terms_of_service;
  public static final int iconTrainingReminders = R.drawable.icon_training_reminders;
  public static final int iconUnselected = R.drawable.icon_unselected;
  public static final int iconVisible = R.drawable.icon_visible;
  /**
   * These two field names differ from the bg_ resource names they point at.
   */
  public static final int inputBackground = R.drawable.bg_input;
  public static final int inputBackgroundError = R.drawable.bg_input_error;
  public static final int notificationIcon = R.drawable.notification_icon;
  /**
   * OPTION_OFF and OPTION_ON are the only upper-case drawable fields.
   */
  public static final int OPTION_OFF = R.drawable.option_off;
  public static final int OPTION_ON = R.drawable.option_on;
  public static final int selectedBackground = R.drawable.selected_background;
  public static final int shareBackground = R.drawable.share_background;
  /**
   * Trainer images are sorted alphabetically by number word, so four comes first and two comes
   * last.
   */
  public static final int trainer_image_four = R.drawable.trainer_image_four;
  public static final int trainer_image_one = R.drawable.trainer_image_one;
  public static final int trainer_image_three = R.drawable.trainer_image_three;
  public static final int trainer_image_two = R.drawable.trainer_image_two;
  public static final int uncheckedBackground = R.drawable.unchecked_background;
  /**
   * Each workout state pairs an icon with a text drawable: completed, not completed and planned.
   * workoutDefaultText and workoutIcon have no counterpart.
   */
  public static final int workoutCompletedIcon = R.drawable.workout_completed_icon;
  public static final int workoutCompletedText = R.drawable.workout_completed_text;
  public static final int workoutDefaultText = R.drawable.workout_default_text;
  public static final int workoutIcon = R.drawable.workout_icon;
  public static final int workoutNotCompletedIcon = R.drawable.workout_not_completed_icon;
  public static final int workoutNotCompletedText = R.drawable.workout_not_completed_text;
  public static final int workoutPlannedIcon = R.drawable.workout_planned_icon;
  public static final int workoutPlannedText = R.drawable.workout_planned_text;
}
