/*
 * Wraps Detail.map as a function value so that list items can be read as Detail objects.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object DetailReader : Function1<ResponseReader, SendWellbeingMutation.Detail> {
    override fun invoke(reader: ResponseReader): SendWellbeingMutation.Detail = SendWellbeingMutation.Detail.map(reader)
}
