/*
 * Reads each element of a messages list as a string, for both AsValidationException and Detail.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object MessageItemReader : Function1<ResponseReader.ListItemReader, String> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readString()
}
