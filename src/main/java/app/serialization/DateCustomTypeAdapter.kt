package app.serialization

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes a GraphQL date scalar as text in the given pattern. Without a time zone the
 * device's default one is used. A value that doesn't fit the pattern throws ParseException.
 */
class DateCustomTypeAdapter(
    private val pattern: String,
    private val timeZoneId: String? = null
) : CustomTypeAdapter<DateWrapper> {

    override fun decode(value: CustomTypeValue<*>): DateWrapper =
        DateWrapper(formatter().parse(value.value.toString())!!)

    override fun encode(value: DateWrapper): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(formatter().format(value.date))

    // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.ENGLISH keeps
    // ASCII digits on any device locale.
    private fun formatter(): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply {
            timeZoneId?.let { timeZone = TimeZone.getTimeZone(it) }
        }
}
