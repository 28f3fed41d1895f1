package app.api.type

import com.apollographql.apollo.api.EnumValue

/*moment of a workout an audio cue is played at*/
enum class AudioType(override val rawValue: String) : EnumValue {
    BEGINNING("beginning"),
    MOTIVATION("motivation"),
    WORKOUT_START("workout_start"),
    EXERCISE_START("exercise_start"),
    EXERCISE_END("exercise_end"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Constant names match app.training2.TrainingPhase, which the mapper looks up by name;
         * an unlisted string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AudioType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
