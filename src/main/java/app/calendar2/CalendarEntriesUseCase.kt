package app.calendar2

import app.calendar.CalendarEvent
import app.calendar3.CalendarRepository
import app.usecase2.UseCase
import kg.l_2

class CalendarEntriesUseCase(private val calendarRepository: CalendarRepository) : UseCase<l_2<List<CalendarEvent>>, CalendarEntriesUseCase.Params>() {

    /**
     * Month and year pass through unchanged, so loadMonth alone decides their valid range and
     * base.
     */
    override fun run(params: Params): l_2<List<CalendarEvent>> {
        return calendarRepository.loadMonth(params.month, params.year)
    }

    data class Params(val month: Int, val year: Int)
}
