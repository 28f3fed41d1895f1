/*
 * Function value over SaveWellBeing.map, used by Me.map to read the saveWellBeing object under me.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object SaveWellBeingReader : Function1<ResponseReader, SendWellbeingMutation.SaveWellBeing> {
    override fun invoke(reader: ResponseReader): SendWellbeingMutation.SaveWellBeing = SendWellbeingMutation.SaveWellBeing.map(reader)
}
