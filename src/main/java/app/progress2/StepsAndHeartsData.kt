/*
 * Holds the goal and weekday columns for steps and for hearts.
 */
package app.progress2

class StepsAndHeartsData(
    val stepsGoal: Int,
    val steps: List<WeekdayColumn>,
    val heartsGoal: Int,
    val hearts: List<WeekdayColumn>,
)
