/*
 * Builds the analytics events the calendar screen reports. Each event class supplies a tracking
 * target and fills the Bundle from super.params with an action and the shared location value.
 * Where needed, it also adds the tapped date's relation to today and a workout status. The
 * presenter picks the status and hands each event to its logger, which reads screen and params.
 */
package app.calendar

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import java.time.LocalDate
import java.util.Locale

object CalendarAnalytics {
  const val LOCATION_VALUE = "Calendar"

  /**
   * Compares against the current date: a date one day back gives "past", one day ahead gives
   * "future", and the current date gives "today".
   */
  private fun classifyDate(date: LocalDate): String {
    return when {
      date.isBefore(LocalDate.now()) -> "past"
      date.isAfter(LocalDate.now()) -> "future"
      else -> "today"
    }
  }

  class DateSelectedEvent(private val date: LocalDate, private val status: WorkoutStatus) : AnalyticsEvent {
    override val screen
      get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-select_date")
        putString("location", LOCATION_VALUE)
        putString("dayplan_date", CalendarAnalytics.classifyDate(date))
        // Locale.ROOT keeps the lowercasing stable across device locales, so REST_DAY is always
        // sent as "rest_day" and NO_ACCESS as "no_access".
        putString("workout_status", status.name.lowercase(Locale.ROOT))
      }
  }

  class WorkoutStatusEvent(private val status: CalendarAnalytics.WorkoutStatus) : AnalyticsEvent {
    override val screen
      get() = AnalyticsTracker.TrackingEvent.ScreenEvent(LOCATION_VALUE)
    override val params: Bundle
      get() = super.params.apply {
        putString("workout_status", status.name.lowercase(Locale.ROOT))
      }
  }

  /**
   * Taps with fixed parameters are singletons, since nothing in their params varies per use.
   */
  object WorkoutTappedEvent : AnalyticsEvent {
    override val screen
      get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-workout")
        putString("location", LOCATION_VALUE)
      }
  }

  object PlanWorkoutTappedEvent : AnalyticsEvent {
    override val screen
      get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-plan_workout")
        putString("location", LOCATION_VALUE)
      }
  }

  object WorkoutSubscriptionTappedEvent : AnalyticsEvent {
    override val screen
      get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    override val params: Bundle
      get() = super.params.apply {
        putString("action", "tap-workout_subscription")
        putString("location", LOCATION_VALUE)
      }
  }

  enum class WorkoutStatus {
    START,
    DONE,
    CONTINUE,
    REST_DAY,
    PLAN,
    NO_ACCESS,
    UNKNOWN
  }
}
