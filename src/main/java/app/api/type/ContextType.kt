/*
 * GraphQL input object with an optional key and value; the marshaller writes a field only when its
 * Input is defined, so absent fields are left out of the request entirely.
 */
package app.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ContextType(
  val key: Input<String> = Input.absent(),
  val value: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->
      if (key.defined) {
        writer.writeString("key", key.value)
      }
      if (value.defined) {
        writer.writeString("value", value.value)
      }
    }
  }

}
