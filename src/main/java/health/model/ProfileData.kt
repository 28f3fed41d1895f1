/*
 * Carries a user's profile figures: name, streaks, weights, hydration, goal, units and
 * achievements. Streaks, trainingsDone and currentWeight are var, so they can change in place.
 * Start and goal weights are Int, while currentWeight is Double.
 */
package health.model

import achievement.AchievementModel
import app.hydration2.HydrationUnit
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

data class ProfileData(
    val name: String?,
    val email: String?,
    var currentStreak: Int?,
    var longestStreak: Int?,
    var trainingsDone: Int?,
    val startWeight: Int,
    var currentWeight: Double,
    val goalWeight: Int,
    val goalHydration: Int,
    val currentHydration: Int,
    val goal: Purpose.Goal,
    val hydrationUnit: HydrationUnit,
    val unit: WeightUnit,
    val achievements: List<AchievementModel>? = emptyList(),
    val article: Defaults? = null
) {
    class Defaults
}
