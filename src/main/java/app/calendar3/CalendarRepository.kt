/*
 * Loads one month of calendar events through the query method inherited from CachedRepository,
 * mapping each emitted response into a list of CalendarEvent objects.
 */
package app.calendar3

import javax.inject.Inject

import app.calendar.CalendarEvent
import app.calendar.query.CalendarEventsQuery
import app.data.ApiDataSource
import app.data.CachedRepository
import app.ext.toDate
import com.apollographql.apollo.api.Response
import java.time.LocalDate
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

class CalendarRepository @Inject constructor(
    dataSource: ApiDataSource
) : CachedRepository(dataSource) {

    /**
     * monthIndex is 1-based (1 to 12), as LocalDate.of expects; out-of-range values throw
     * DateTimeException.
     */
    fun loadMonth(monthIndex: Int, year: Int): Observable<List<CalendarEvent>> {
        val firstDayOfMonth = LocalDate.of(year, monthIndex, 1)
        val from = firstDayOfMonth
            .toDate()
        // Last day of the same month, for example day 30 for month 4, or day 29 for month 2 in a
        // leap year.
        val to = firstDayOfMonth
            .withDayOfMonth(firstDayOfMonth.lengthOfMonth())
            .toDate()
        val l = query(CalendarEventsQuery(
            dateFrom = DateWrapper(from),
            dateTo = DateWrapper(to)
        ))
        return l
            .map {
                extractEvents(it)
            }
    }

    private fun extractEvents(response: Response<*>): List<CalendarEvent> {
        // Data must be a CalendarEventsQuery.Data or null; null data, or a missing me or
        // videoWorkout, yields an empty list.
        val result = response.data as CalendarEventsQuery.Data?
        return toCalendarEvents(result?.me?.videoWorkout?.workoutsCalendar)
    }
}
