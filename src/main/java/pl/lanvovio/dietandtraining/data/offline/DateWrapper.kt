package pl.lanvovio.dietandtraining.data.offline

import java.util.Date

/**
 * The value of the GraphQL date scalars (Date, DateTime, UTCDateTime; see CustomType), as the
 * queries and mutations carry it.
 */
data class DateWrapper(val date: Date) {

    fun toDate(): Date = date
}
