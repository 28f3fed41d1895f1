/*
 * Holds lists of step and heart values, each list measured against one goal.
 */
package health.model

data class FitPeriodData(
    val steps: List<Int>,
    val stepsGoal: Int,
    val hearts: List<Int>,
    val heartsGoal: Int
)
