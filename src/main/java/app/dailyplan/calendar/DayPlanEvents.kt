/*
 * Builds the analytics events for the day plan screen: one screen-view event and several
 * user-action taps. Each event takes its values in the constructor and adds them to the default
 * params of AnalyticsEvent each time params is read. Every tap adds an "action" and a "location"
 * of "Dayplan". Events that carry a date pass it through describeDate, so only "past", "today" or
 * "future" is sent and never the date itself.
 */
package app.dailyplan.calendar

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent
import java.time.LocalDate
import java.util.Locale

object DayPlanEvents {

  /**
   * Unlike the tap events, this reports a ScreenEvent named "Dayplan" and not a "user_action"
   * LogEvent, and it adds no action or location.
   */
  class ScreenViewEvent(
    private val date: LocalDate
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.ScreenEvent("Dayplan")
    override val params: Bundle
      get() = super.params.apply {
        putString("dayplan_date", describeDate(date))
      }
  }

  class CalendarTap(
    private val date: LocalDate
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-calendar")
        putString("location", "Dayplan")
        putString("dayplan_date", describeDate(date))
      }
  }

  class WorkoutTap(
    private val date: LocalDate,
    private val workoutStatus: WorkoutTapStatus
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-workout")
        putString("location", "Dayplan")
        putString("dayplan_date", describeDate(date))
        // Lowercased with the root locale, so the app language does not change it; REST_DAY is sent as
        // "rest_day".
        putString("workout_status", workoutStatus.name.lowercase(Locale.ROOT))
      }
  }

  class YourProgramTap(
    private val date: LocalDate,
    private val trainingsId: Int
  ): AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-your_program")
        putString("location", "Dayplan")
        putString("dayplan_date", describeDate(date))
        // This is the only value in the file put as an int; all other values are put as strings.
        putInt("trainingsId", trainingsId)
      }
  }

  /**
   * This is an object with no constructor data, so it sends the same two fixed values every time.
   */
  object WorkoutSubscriptionTap : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-workout_subscription")
        putString("location", "Dayplan")
      }
  }

  object ChooseProgramTap : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-choose_program")
        putString("location", "Dayplan")
      }
  }

  class AddWaterTap(
    private val amount: Int,
    private val unit: String,
    private val completed: Boolean
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-add_water")
        putString("location", "Dayplan")
        // The amount is sent as text, so 250 becomes "250" and not an int parameter.
        putString("amount", "$amount")
        putString("unit", unit)
        // The flag is turned into "yes" or "no" here and in RemoveWaterTap, not sent as a boolean.
        putString("hydration_completed", if (completed) "yes" else "no")
      }
  }

  class RemoveWaterTap(
    private val completed: Boolean
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-remove_water")
        putString("location", "Dayplan")
        putString("hydration_completed", if (completed) "yes" else "no")
      }
  }

  class FrameOfMindTap(
    private val mood: Int
  ) : AnalyticsEvent {
    override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-frame_of_mind")
        putString("location", "Dayplan")
        // The mood is sent as a string, so 3 becomes "3".
        putString("frame_of_mind", "$mood")
      }
  }

  // Classifies a date relative to today for the "dayplan_date" parameter
  private fun describeDate(date: LocalDate): String = when {
    // The date is compared with LocalDate.now() from the system clock. Yesterday gives "past",
    // tomorrow gives "future", and only a date equal to today reaches "today".
    date.isBefore(LocalDate.now()) -> "past"
    date.isAfter(LocalDate.now()) -> "future"
    else -> "today"
  }

  /**
   * The names of these constants become the workout_status values in WorkoutTap, so renaming one
   * changes the tracked value, for example NO_ACCESS is sent as "no_access".
   */
  enum class WorkoutTapStatus {
    START,
    DONE,
    CONTINUE,
    REST_DAY,
    PLAN,
    NO_ACCESS
  }
}
