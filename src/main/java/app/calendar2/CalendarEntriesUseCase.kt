/*
 * A use case that loads one month of calendar events by passing its month and year to
 * CalendarRepository.loadMonth.
 */
package app.calendar2

import javax.inject.Inject

import app.calendar.CalendarEvent
import app.calendar3.CalendarRepository
import app.usecase2.UseCase
import io.reactivex.Observable
class CalendarEntriesUseCase @Inject constructor(private val calendarRepository: CalendarRepository) : UseCase<Observable<List<CalendarEvent>>, CalendarEntriesUseCase.Params>() {

    override fun run(params: Params): Observable<List<CalendarEvent>> {
        return calendarRepository.loadMonth(params.month, params.year)
    }

    /**
     * Month and year pass through unchecked, so their valid range and numbering are left to
     * CalendarRepository.
     */
    data class Params(val month: Int, val year: Int)
}
