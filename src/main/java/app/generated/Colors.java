package app.generated;

import com.maxxnation.workout_for_men.R;

/**
 * Colour ids of the reminder popups.
 */
public final class Colors {
  public static final int reminderPopupStatusBar = R.color.reminder_popup_status_bar;
}
