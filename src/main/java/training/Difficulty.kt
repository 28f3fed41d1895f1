package training

import pl.lanvovio.dietandtraining.R

/**
 * A program's or workout's difficulty, matched by constant name to the API's difficulty.
 */
enum class Difficulty {
    EASY, MEDIUM, HARD;

    /** The difficulty's name as shown to the user. */
    fun titleRes(): Int = when (this) {
        EASY -> R.string.programs_difficulty_easy
        MEDIUM -> R.string.programs_difficulty_medium
        HARD -> R.string.programs_difficulty_hard
    }
}
