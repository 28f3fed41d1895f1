/*
 * Callbacks a view implements to show, hide or fill step and calorie progress.
 */
package app.diary

interface ActivityListener {
    fun hideActivity()
    fun updateActivity(
        steps: Int,
        stepGoal: Int,
        calories: Int,
        calorieGoal: Int,
        isGoalReached: Boolean
    )

    fun showActivity()
}
