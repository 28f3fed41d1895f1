/*
 * Base for events on the TrainingPlanList screen, sent as a ScreenEvent. Its params carry the
 * promoted program id and the join button state when they are known.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class PromotedProgramListEvent(
    private val promotedProgramId: Int?,
    private val joinButtonActive: Boolean?
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            // A null value leaves its key out of the bundle instead of sending a default.
            promotedProgramId?.run { putInt("promoted_program_ID", promotedProgramId) }
            joinButtonActive?.run { putBoolean("join_button_active", joinButtonActive) }
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "TrainingPlanList"
    }
}
