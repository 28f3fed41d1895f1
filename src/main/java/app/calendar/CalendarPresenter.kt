/*
 * Loads calendar entries one month at a time, caches each month's list under its first day, and
 * keeps a selected date that the screen highlights. Month loads come from CalendarEntriesUseCase,
 * with results observed on the main thread. A month already cached is delivered through a
 * coroutine that switches to Dispatchers.Main. Every resume or retry clears the cache and
 * refetches the selected month, and the status of the first selected event found is logged once.
 */
package app.calendar

import javax.inject.Inject

import app.R
import app.analytics2.AnalyticsEvent
import app.calendar.CalendarEvent
import app.calendar.WorkoutType
import app.calendar2.CalendarEntriesUseCase
import logging.Logger
import app.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

class CalendarPresenter @Inject constructor(private val eventsUseCase: CalendarEntriesUseCase) : BasePresenter<CalendarScreen>() {

  /**
   * The key is always the first day of a month, e.g. 2024-02-01 for any February 2024 date.
   */
  private val eventsByDate = mutableMapOf<LocalDate, List<CalendarEvent>>()
  private var selectedDate = LocalDate.now()
  private var job: Job? = null
  /**
   * Cleared after the first successful lookup, so WorkoutStatusEvent is sent once rather than on
   * every reload.
   */
  private var firstLoad = true

  fun onRetryClicked() {
    reloadCurrentMonth()
  }

  fun onViewCreated() {
  }

  private fun onLoadError(e: Throwable) {
    Logger.error(e)
    view?.showEvents(emptyList())
    view?.showErrorRes(R.string.calendar_load_error)
  }

  private fun onEventsLoaded(date: LocalDate, list: List<CalendarEvent>) {
    job?.cancel()
    view?.showEvents(list)
    eventsByDate[date.withDayOfMonth(1)] = list
    // If no event matches the requested day, the selection stays as it was and firstLoad is left
    // unchanged.
    findEvent(date)?.let {
      if (firstLoad) {
        firstLoad = false
        logEvent(CalendarAnalytics.WorkoutStatusEvent(toWorkoutStatus(it)))
      }
      updateSelectedEvent(it)
    }
  }

  private fun reloadCurrentMonth() {
    // Clearing first forces loadEvents down the use-case path, so resume and retry always refetch.
    eventsByDate.clear()
    loadEvents(selectedDate.dayOfMonth, selectedDate.month.value, selectedDate.year)
  }

  private fun loadEvents(day: Int, month: Int, year: Int) {
    val date = LocalDate.of(year, month, day)
    if (eventsByDate.containsKey(date.withDayOfMonth(1))) {
      // Month already cached: deliver it on the main thread
      job = CoroutineScope(Dispatchers.IO).launch {
        withContext(Dispatchers.Main) {
          // This holds only if the cache was cleared before the coroutine ran; in that case the
          // lookup below finds nothing and onEventsLoaded is skipped.
          if (eventsByDate.isEmpty()) {
            firstLoad = true
          }
          eventsByDate[date.withDayOfMonth(1)]?.let {
            onEventsLoaded(date, it)
          }
        }
      }
    } else {
      loadMonthEvents(date, month, year)
    }
  }

  private fun updateSelectedEvent(it: CalendarEvent) {
    val oldSelection = selectedDate
    selectedDate = it.date
    view?.updateEvent(it, oldSelection)
  }

  private fun findEvent(date: LocalDate): CalendarEvent? {
    return eventsByDate[date.withDayOfMonth(1)]?.firstOrNull { it.date == date }
  }

  /**
   * Any other type maps to UNKNOWN.
   */
  private fun toWorkoutStatus(event: CalendarEvent) = when (event.type) {
    WorkoutType.RESTING_DAY -> CalendarAnalytics.WorkoutStatus.REST_DAY
    WorkoutType.WORKOUT_PLANNED -> CalendarAnalytics.WorkoutStatus.START
    WorkoutType.NO_WORKOUT_PLANNED -> CalendarAnalytics.WorkoutStatus.PLAN
    WorkoutType.NO_ACCESS -> CalendarAnalytics.WorkoutStatus.NO_ACCESS
    WorkoutType.WORKOUT_COMPLETED -> CalendarAnalytics.WorkoutStatus.DONE
    else -> CalendarAnalytics.WorkoutStatus.UNKNOWN
  }

  private fun loadMonthEvents(date: LocalDate, month: Int, year: Int) {
    view?.showLoading()
    // Only month and year go to the use case, and date is kept to pick the selected event from the
    // result. Both callbacks run on the main thread.
    addDisposable(
        eventsUseCase
            .run(
                CalendarEntriesUseCase.Params(month, year))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                  onEventsLoaded(date, list)
                },
                { error ->
                  onLoadError(error)
                }))
  }

  fun onCalendarDateClicked(date: LocalDate) {
    logEvent(CalendarAnalytics.WorkoutTappedEvent)
    view?.showDateSelected(date)
  }

  fun onMonthChanged(month: Int, year: Int) {
    val newDate = LocalDate.of(year, month, 1)
    // Keeps the selected day unless the new month is shorter. From day 31, February 2024 gives 29
    // and February 2023 gives 28, while day 15 stays 15.
    val days =
        if (newDate.month.length(newDate.isLeapYear) >= selectedDate.dayOfMonth)
            selectedDate.dayOfMonth
        else newDate.month.length(newDate.isLeapYear)
    loadEvents(
        days,
        month,
        year
    )
  }

  fun onPlanWorkoutClicked() {
    logEvent(CalendarAnalytics.PlanWorkoutTappedEvent)
    view?.showPlanWorkout()
  }

  fun onWorkoutSubscriptionClicked() {
    logEvent(CalendarAnalytics.WorkoutSubscriptionTappedEvent)
    view?.showWorkoutSubscription()
  }

  fun onViewDestroyed() {
  }

  fun onDateSelected(date: LocalDate) {
    findEvent(date)?.let {
      logEvent(CalendarAnalytics.DateSelectedEvent(date, toWorkoutStatus(it)))
      updateSelectedEvent(it)
    }
  }

  private fun logEvent(event: AnalyticsEvent) {
    super.logEvent(event, event.params)
  }

  fun onResume() {
    reloadCurrentMonth()
  }
}
