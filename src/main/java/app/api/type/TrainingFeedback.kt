/*
 * Feedback choices about a training, exchanged with the GraphQL API as raw strings identical to
 * the constant names. The constants fall into two groups by prefix, AFTER_TRAINING_ and
 * INTERRUPTED_TRAINING_, and each group ends with its own OTHER choice.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class TrainingFeedback(override val rawValue: String) : EnumValue {
    /**
     * Seven constants share the AFTER_TRAINING_ prefix.
     */
    AFTER_TRAINING_EASY(rawValue = "AFTER_TRAINING_EASY"),
    AFTER_TRAINING_PERFECT(rawValue = "AFTER_TRAINING_PERFECT"),
    AFTER_TRAINING_HARD(rawValue = "AFTER_TRAINING_HARD"),
    AFTER_TRAINING_I_DIDNT_LIKE_IT(rawValue = "AFTER_TRAINING_I_DIDNT_LIKE_IT"),
    AFTER_TRAINING_WAS_NEUTRAL(rawValue = "AFTER_TRAINING_WAS_NEUTRAL"),
    AFTER_TRAINING_I_LIKE_IT_A_LOT(rawValue = "AFTER_TRAINING_I_LIKE_IT_A_LOT"),
    AFTER_TRAINING_OTHER(rawValue = "AFTER_TRAINING_OTHER"),
    /**
     * Five constants share the INTERRUPTED_TRAINING_ prefix.
     */
    INTERRUPTED_TRAINING_TOO_EASY(rawValue = "INTERRUPTED_TRAINING_TOO_EASY"),
    INTERRUPTED_TRAINING_TOO_HARD(rawValue = "INTERRUPTED_TRAINING_TOO_HARD"),
    INTERRUPTED_TRAINING_I_DIDNT_LIKE_IT(rawValue = "INTERRUPTED_TRAINING_I_DIDNT_LIKE_IT"),
    INTERRUPTED_TRAINING_IM_JUST_EXPLORING_APP(rawValue = "INTERRUPTED_TRAINING_IM_JUST_EXPLORING_APP"),
    INTERRUPTED_TRAINING_OTHER(rawValue = "INTERRUPTED_TRAINING_OTHER"),
    /**
     * UNKNOWN__ belongs to neither group.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
