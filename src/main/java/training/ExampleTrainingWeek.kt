/*
 * Pairs a list of example training days with a day offset.
 */
package training

data class ExampleTrainingWeek(
    val days: List<ExampleTrainingDay>,
    val dayOffset: Int
)
