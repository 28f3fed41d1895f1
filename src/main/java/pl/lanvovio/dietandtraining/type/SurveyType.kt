/*
 * Builds a GraphQL input object whose only field, name, is written just when defined; the default
 * absent value yields an empty object.
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SurveyType(
    val name: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (name.defined) {
      writer.writeString("name", name.value)
    }
  }
}
