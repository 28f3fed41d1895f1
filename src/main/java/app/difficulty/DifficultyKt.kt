package app.difficulty

import app.diet.TrainingProgramMetadata
import app.generated.ColorRes
import app.generated.DrawableRes
import training.Difficulty

/**
 * Maps difficulty level to the corresponding icon drawable resource.
 *
 * @return Resource ID for the suitable drawable, or null when no difficulty is set.
 */
val TrainingProgramMetadata.difficultyIconRes
    get() = when (difficulty) {
        Difficulty.EASY -> DrawableRes.icon_difficulty_easy
        Difficulty.MEDIUM -> DrawableRes.icon_difficulty_medium
        Difficulty.HARD -> DrawableRes.icon_difficulty_hard
        else -> null
    }

/**
 * Gives null for any difficulty other than the three listed, as difficultyIconRes does.
 */
val TrainingProgramMetadata.difficultyColorRes
    get() =
        when (difficulty) {
            Difficulty.EASY -> ColorRes.primary_100

            Difficulty.MEDIUM -> ColorRes.green_300

            Difficulty.HARD -> ColorRes.green_200

            else -> null
        }

/**
 * The first matching branch wins, so 45 gives "45 min" even though the last range also holds it;
 * for example, 20 gives "< 30 min", and a negative value gives "".
 */
val TrainingProgramMetadata.durationLabel
    get() = when (maxDurationMinutes) {
        in 0..14 -> "< 15 min"
        15 -> "15 min"
        in 16..29 -> "< 30 min"
        30 -> "30 min"
        in 31..44 -> "30-45 min"
        45 -> "45 min"
        in 45..Int.MAX_VALUE -> "> 45 min"
        else -> ""
    }
