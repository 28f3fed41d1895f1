/*
 * Pairs a single step count and heart count, each with its goal.
 */
package health.model

data class FitDayData(
    val steps: Int,
    val stepsGoal: Int,
    val hearts: Int,
    val heartsGoal: Int
)
