/*
 * Shared base for training-screen events. params tags defaultBundle with the platform, the
 * language code and the plan id, and subclasses supply screen.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.locale.AppLanguage

abstract class BaseTrainingEvent(
    private val language: AppLanguage,
    private val planId: Int,
    private val dayId: Int?
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("platform", "Android")
            putString("app_language", language.lang)
            putInt("training_id", planId)
            // training_day_id is put only when a day id was given.
            dayId?.run { putInt("training_day_id", dayId) }
        }
}
