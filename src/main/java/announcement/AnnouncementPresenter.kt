/*
 * Logs analytics events for an announcement once the shared presenter logic has shown it on
 * screen.
 */
package announcement

import app.analytics.TrainingPlanCompletedItem
import app.analytics.TrainingPlanFinishedItem
import app.analytics.TrainingSelectAcceptEvent
import javax.inject.Inject
import app.locale.LanguageManager

class AnnouncementPresenter @Inject constructor(
        private val languageManager: LanguageManager
) : AnnouncementPresenterBase() {

    /**
     * A ProgramNoticeAnnouncement logs two events and a ProgramAnnouncement logs one, both keyed
     * by programId; any other kind logs nothing.
     */
    override infix fun dispatchAction(action: Announcement) = when (action) {
        is ProgramNoticeAnnouncement -> {
            logEvent(TrainingPlanFinishedItem(action.programId))
            logEvent(TrainingPlanCompletedItem(languageManager.language, action.programId))
        }
        is ProgramAnnouncement -> logEvent(TrainingSelectAcceptEvent(action.programId))
        else -> Unit
    }
}
