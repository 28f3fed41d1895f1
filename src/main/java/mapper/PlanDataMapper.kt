/*
 * Builds a ProfileData snapshot from the profile query result, or returns null when the query has
 * no current user. Each value is read through nullable chains and falls back to zero, ML, UNKNOWN
 * or NOTHING when absent. Achievements are mapped separately.
 */
package mapper

import achievement.AchievementModel
import app.api.type.WeightGoal
import app.calendar.query.ProfileDetailsQuery
import app.hydration2.HydrationUnit
import health.model.ProfileData
import health.model.WeightUnit
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import java.util.Locale

object PlanDataMapper {
    fun mapPlan(data: ProfileDetailsQuery.Data): ProfileData? {
        val me = data.me ?: return null
        val name = me.name
        val email = me.email
        val streakCurrent = me.videoWorkout?.currentStreak
        val streakBest = me.videoWorkout?.longestStreak
        val totalTrainings = me.videoWorkout?.workoutsDone
        // Falls back to the very first measurement when none exists since the diet started
        val startWeight = me.firstMeasurementSinceStartingDiet?.weight?.firstOrNull()?.value?.toInt()
            ?: me.firstMeasurement?.weight?.firstOrNull()?.value?.toInt() ?: 0
        // The current weight keeps its fraction as a Double, while start and goal weights are
        // truncated by toInt, so 72.8 stays 72.8 here but becomes 72 for the others.
        val weight = me.lastMeasurement?.weight?.firstOrNull()?.value ?: 0.0
        val goal = me.goalWeight?.value?.toInt() ?: 0
        val dailyWater = me.hydrationDay?.goal?.value?.toInt() ?: 0
        val currentWater = me.hydrationDay?.value?.value?.toInt() ?: 0

        val purpose = when (me.diet?.mode) {
            WeightGoal.SLIMMING -> Purpose.Goal.WEIGHT_REDUCTION
            WeightGoal.STABILIZATION -> Purpose.Goal.WEIGHT_MAINTAINING
            WeightGoal.PUT_ON_WEIGHT -> Purpose.Goal.WEIGHT_INCREASE
            WeightGoal.GAIN_MUSCLE_MASS -> Purpose.Goal.INCREASING_MUSCLE_MASS

            // The UNKNOWN__ constant and a missing diet both map to NOTHING, which keeps the when
            // exhaustive without an else branch.
            WeightGoal.UNKNOWN__ -> Purpose.Goal.NOTHING
            null -> Purpose.Goal.NOTHING
        }

        // The unit name is matched case-insensitively, and a name with no matching HydrationUnit,
        // or no unit at all, falls back to ML.
        val volumeUnit = me.hydrationDay?.value?.unit?.name
            ?.let { unitName ->
                HydrationUnit.values().firstOrNull { it.name.equals(unitName, ignoreCase = true) }
            } ?: HydrationUnit.ML

        // An unmatched or missing goal weight unit becomes WeightUnit.UNKNOWN rather than null.
        val goalWeightUnit = me.goalWeight?.unit?.uppercase(Locale.ROOT)
            ?.let { unitName ->
                WeightUnit.values().firstOrNull { it.name.equals(unitName, ignoreCase = true) }
            } ?: WeightUnit.UNKNOWN

        return ProfileData(
            name,
            email,
            streakCurrent,
            streakBest,
            totalTrainings,
            startWeight,
            weight,
            goal,
            dailyWater,
            currentWater,
            purpose,
            volumeUnit,
            goalWeightUnit,
            mapAchievements(me.achievements)
        )
    }

    /**
     * A null list gives an empty list, and each achievement's date comes from the first user
     * achievement with the same id, or is null when none matches.
     */
    private fun mapAchievements(achievements: List<ProfileDetailsQuery.Achievement>?): List<AchievementModel> {
        return achievements?.map {
            AchievementModel(
                it.id,
                it.name,
                it.groupIdentifier,
                it.thumbnailUrl,
                it.isAchieved,
                it.userAchievement?.find { userAchievement -> userAchievement?.id == it.id }?.createdAt?.date
            )
        } ?: emptyList()
    }
}
