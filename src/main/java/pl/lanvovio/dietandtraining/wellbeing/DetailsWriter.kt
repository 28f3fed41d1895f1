/*
 * Writes the details list back through a list item writer. Each Detail supplies its own
 * marshaller, a null entry passes a null marshaller, and a null list writes nothing.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DetailsWriter : Function2<List<SendWellbeingMutation.Detail?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SendWellbeingMutation.Detail?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (list != null) {
            for (item in list) {
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
