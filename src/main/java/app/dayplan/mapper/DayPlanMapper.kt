/*
 * Converts achievement data into the app's Achievement model, either from a query's Me result or
 * from a stored AchievementEntity.
 */
package app.dayplan.mapper

import app.achievements2.AchievementsQuery
import app.entity.AchievementEntity
import app.model.Achievement

object DayPlanMapper {

  /**
   * A null achievements list gives an empty list. The userAchievementId is the id of the first
   * entry whose seenAt is null. A null entry also matches and gives a null id.
   */
  fun mapDayPlans(me: AchievementsQuery.Me): List<Achievement> =
    me.achievements?.map { achievement ->
      Achievement(
        id = achievement.id,
        userAchievementId = achievement.userAchievement?.find { it?.seenAt == null }?.id,
        groupIdentifier = achievement.groupIdentifier,
        name = achievement.name,
        description = achievement.description,
        achievedMessage = achievement.achievedMessage,
        thumbnailUrl = achievement.thumbnailUrl,
        imageUrl = achievement.imageUrl
      )
    }.orEmpty()

  /**
   * A null entity gives null. The fields are passed by position, so their order must follow the
   * Achievement constructor.
   */
  fun mapEntity(entity: AchievementEntity?): Achievement? = entity?.let {
    Achievement(
      it.id,
      it.userAchievementId,
      it.groupId,
      it.name,
      it.description,
      it.achievedMessage,
      it.thumbnailUrl,
      it.imageUrl
    )
  }
}
