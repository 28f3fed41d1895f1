/*
 * Bundles exercise details with a title, type and program type.
 */
package pl.lanvovio.dietandtraining.core.model

data class ExerciseGroup(
    var title: String?,
    var type: Int?,
    var exercises: List<ExerciseDetails>?,
    var programType: String
)
