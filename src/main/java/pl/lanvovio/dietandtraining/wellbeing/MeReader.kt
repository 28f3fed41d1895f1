/*
 * Function value over Me.map, used by Data.map to read the optional me field.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeReader : Function1<ResponseReader, SendWellbeingMutation.Me> {
    override fun invoke(reader: ResponseReader): SendWellbeingMutation.Me = SendWellbeingMutation.Me.map(reader)
}
