/*
 * Picks up to count achievements for display. Unlocked ones come first, grouped by groupIdentifier
 * with the newest unlockedAt first in each group. Locked ones then fill the remaining slots. Both
 * stages take one item per group per pass, so groups alternate.
 */
package app.dashboard2

import javax.inject.Inject

import achievement.AchievementModel
import app.usecase2.UseCase
import kotlin.math.min

class AchievementsUseCase @Inject constructor() : UseCase<List<AchievementModel>, AchievementsUseCase.AchievementsParams>() {

  data class AchievementsParams(
    val achievements: List<AchievementModel>,
    val count: Int
  )

  override fun run(params: AchievementsParams): List<AchievementModel> =
    selectAchievements(params.achievements, params.count)

  // Unlocked achievements first, locked ones fill the remaining slots
  private fun selectAchievements(achievements: List<AchievementModel>, count: Int): List<AchievementModel> {
    val unlockedGrouped = pickRoundRobin(
      groupUnlockedByCategory(achievements.filter { it.isUnlocked }),
      count
    )
    /**
     * For example, count 5 with 3 unlocked picks leaves 2 locked slots, and a count of 0 or less
     * makes the locked pick empty.
     */
    val remaining = count - unlockedGrouped.size
    val lockedGrouped = pickRoundRobin(
      groupLockedByCategory(achievements.filter { !it.isUnlocked }),
      remaining
    )
    return unlockedGrouped + lockedGrouped
  }

  private fun groupUnlockedByCategory(achievements: List<AchievementModel>): Map<String, List<AchievementModel>> {
    val grouped = achievements.groupBy { it.groupIdentifier }
    return grouped.mapValues { (_, items) -> items.sortedByDescending { it.unlockedAt } }
  }

  private fun groupLockedByCategory(achievements: List<AchievementModel>): Map<String, List<AchievementModel>> =
    achievements.groupBy { it.groupIdentifier }

  private fun pickRoundRobin(groupedAchievements: Map<String, List<AchievementModel>>, count: Int): List<AchievementModel> {
    val totalAchievements = groupedAchievements.values.sumOf { it.size }
    val maxSelect = min(totalAchievements, count)

    // groupBy keeps keys in first-seen order, so this fixes the order in which groups take turns.
    val categoryKeys = groupedAchievements.keys.toList()
    val selected = mutableListOf<AchievementModel>()

    var i = 0
    var idleCategories = 0
    // With A=[a1,a2], B=[b1] and count 3, the picks are a1, b1, a2. An empty map ends the loop at
    // once, before any modulo by zero.
    while (selected.size < maxSelect && idleCategories < categoryKeys.size) {
      val category = categoryKeys[i % categoryKeys.size]
      i++
      // A category with nothing left yields null, so it is passed over. Equal items count as
      // already selected.
      val nextAchievement = groupedAchievements[category]?.firstOrNull { it !in selected }
      if (nextAchievement != null) {
        selected.add(nextAchievement)
        idleCategories = 0
      } else {
        idleCategories++
      }
    }

    return selected
  }
}
