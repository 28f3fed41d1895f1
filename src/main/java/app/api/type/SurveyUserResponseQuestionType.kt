/*
 * Builds one survey answer as a GraphQL input object: the question is always written, while the
 * enum answer and free-text answer are written only when supplied.
 */
package app.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SurveyResponseInput(
    val questionType: SurveyQuestion,
    val enum: Input<TrainingFeedback> = Input.absent(),
    val freeTextResponse: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("question", questionType.rawValue)
        // Absent inputs are skipped entirely; a defined input holding null is still written,
        // sending an explicit null.
        if (enum.defined) {
            writer.writeString("answer", enum.value?.rawValue)
        }
        if (freeTextResponse.defined) {
            writer.writeString("otherAnswer", freeTextResponse.value)
        }
    }
}
