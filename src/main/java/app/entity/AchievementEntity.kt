package app.entity

/**
 * An achievement as it arrives in a notification's "achievement" extra (parsed by Gson);
 * DayPlanMapper.mapEntity turns it into the app model.
 */
data class AchievementEntity(
    val id: Int,
    val userAchievementId: Int?,
    val groupId: String,
    val name: String,
    val description: String,
    val achievedMessage: String,
    val thumbnailUrl: String,
    val imageUrl: String
)
