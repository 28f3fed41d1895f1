/*
 * Turns the JSON string stored under the "achievement" key of ExtraParams into an Achievement.
 * Gson parses the string as AchievementEntity, and DayPlanMapper.mapEntity converts the result.
 * Parse and null-pointer failures are logged at debug level and yield null. Callers reach this
 * through extractParams.
 */
package app.achievement

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.entity.AchievementEntity
import app.model.Achievement
import logging.Logger
import app.dayplan.mapper.DayPlanMapper

internal class AchievementUnlockedExtraParamsExtractor(private val gson: Gson): ExtractorBase<Achievement>() {

    companion object

    /**
     * Subclassing TypeToken keeps the AchievementEntity type available to Gson at runtime.
     */
    private class AchievementTypeToken : TypeToken<AchievementEntity>()

    private fun extract(params: ExtraParams): Achievement? {
        try {
            val achievementString = params.getParam("achievement")
            return DayPlanMapper.mapEntity(gson.fromJson<AchievementEntity>(achievementString, AchievementTypeToken().type))
        } catch (ex: JsonSyntaxException) {
            Logger.d(ex, "Error extracting extra params for AchievementUnlocked functionality. Achievement: ${params.getParam("achievement")}")
        } catch (ex: NullPointerException) {
            Logger.d(ex, "Error extracting extra params for AchievementUnlocked functionality, missing required parameter. Achievement: ${params.getParam("achievement")}")
        }

        return null
    }

    internal fun extractParams(params: ExtraParams): Achievement? {
        return extract(params)
    }
}
