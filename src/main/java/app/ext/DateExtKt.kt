/*
 * Converts between Date and LocalDate in the system default zone; a LocalDate maps to its
 * midnight.
 */
package app.ext

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

fun Date.toLocalDate(): LocalDate {
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDate.toDate(): Date {
    val atStartOfDay = this.atStartOfDay(ZoneId.systemDefault())
    return Date.from(atStartOfDay.toInstant())
}
