/*
 * Writes the mutation's two variables into the request: date through the DATE custom scalar, so
 * that a registered adapter can convert the DateWrapper, and level as an int.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException
import app.api.type.CustomType

class VariablesMarshaller(private val mutation: SendWellbeingMutation) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("date", CustomType.DATE, mutation.date)
        writer.writeInt("level", mutation.level)
    }
}
