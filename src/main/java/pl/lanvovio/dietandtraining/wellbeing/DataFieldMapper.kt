/*
 * Maps a whole response reader to SendWellbeingMutation.Data, and responseFieldMapper() hands a
 * new one to the response parser.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<SendWellbeingMutation.Data> {
    override fun map(responseReader: ResponseReader) = SendWellbeingMutation.Data.map(responseReader)
}
