/*
 * Reads one element of the details list by opening it as an object and handing it to DetailReader.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object DetailItemReader : Function1<ResponseReader.ListItemReader, SendWellbeingMutation.Detail> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(DetailReader)
}
