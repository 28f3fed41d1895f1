/*
 * Groups an ordered list of question details under a numeric id and a string identifier.
 */
package pl.lanvovio.dietandtraining.core.model

data class CurrentQuiz(
    var id: Int?,
    var identifier: String?,
    var questions: List<QuestionDetails>?
)
