/*
 * Adapts SendWellbeingMutation.AsValidationException.map into a function value that the fragment
 * read in SaveWellBeing.map can take.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsValidationExceptionReader : Function1<ResponseReader, SendWellbeingMutation.AsValidationException> {
    override fun invoke(reader: ResponseReader): SendWellbeingMutation.AsValidationException = SendWellbeingMutation.AsValidationException.map(reader)
}
