// Stand-in for com.kizitonwose.calendarview.utils (Extensions.kt of kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth
    get() = this.plusMonths(1)

val YearMonth.previous: YearMonth
    get() = this.minusMonths(1)
