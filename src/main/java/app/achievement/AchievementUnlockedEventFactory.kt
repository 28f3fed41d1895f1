/*
 * Wraps an extracted achievement with the ACHIEVEMENT_UNLOCKED type; if extraction yields null, no
 * event is created.
 */
package app.achievement

internal class AchievementUnlockedEventFactory(private val achievementUnlockedExtraParamsExtractor: AchievementUnlockedExtraParamsExtractor) {

    fun createEvent(params: ExtraParams): Pair<EventType, Any>? {
        return achievementUnlockedExtraParamsExtractor.extractParams(params)?.let { Pair(EventType.ACHIEVEMENT_UNLOCKED, it) }
    }
}
