/*
 * Names the survey questions asked after a finished or interrupted training, each raw value equal
 * to its constant name.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class SurveyQuestion(override val rawValue: String) : EnumValue {
    AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT("AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT"),
    AFTER_TRAINING_HOW_DID_YOU_LIKE_IT("AFTER_TRAINING_HOW_DID_YOU_LIKE_IT"),
    INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT("INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
