/*
 * Immutable holder of glass and bottle amounts, a goal and a unit label.
 */
package app.hydration

class WaterIntake(
    val glassAmount: Int,
    val bottleAmount: Int,
    val goal: Int,
    val unit: String,
)
