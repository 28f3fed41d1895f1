package pl.lanvovio.dietandtraining.core.model

/**
 * An exercise's audio cue. The TYPE_ values are the typeSlug an AudioEntity carries: the name of
 * the cue's app.training2.TrainingPhase.
 */
class Audio {
    companion object {
        const val TYPE_EXERCISE_START = "EXERCISE_START"
        const val TYPE_EXERCISE_END = "EXERCISE_END"
    }
}
