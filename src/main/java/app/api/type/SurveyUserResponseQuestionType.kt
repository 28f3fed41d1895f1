package app.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SurveyUserResponseQuestionType(
    val question: SurveyQuestion,
    val answer: Input<TrainingFeedback> = Input.absent(),
    val otherAnswer: Input<String> = Input.absent()
) : InputType {
    /**
     * question is written unconditionally.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("question", question.rawValue)
        // An absent input omits the field; a defined input whose value is null passes null to the
        // writer.
        if (answer.defined) {
            writer.writeString("answer", answer.value?.rawValue)
        }
        if (otherAnswer.defined) {
            writer.writeString("otherAnswer", otherAnswer.value)
        }
    }
}
