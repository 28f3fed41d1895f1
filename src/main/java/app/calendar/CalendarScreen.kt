/*
 * Declares the callbacks the calendar presenter uses to render month events, the selection and
 * loading state, and to request navigation.
 */
package app.calendar

import app.calendar.CalendarEvent
import java.time.LocalDate
import ui.systembars.LoadingView

interface CalendarScreen : LoadingView {

  fun showEvents(calendarEvents: List<CalendarEvent>)

  override fun showLoading()

  fun showWorkoutSubscription()

  fun showPlanWorkout()

  fun updateEvent(event: CalendarEvent, oldSelection: LocalDate)

  fun showDateSelected(date: LocalDate)
}
